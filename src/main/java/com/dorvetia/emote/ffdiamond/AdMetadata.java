/*
 * Wraps one Settings object, whose only content is an enabled flag fixed at construction; both are
 * immutable.
 */
package com.dorvetia.emote.ffdiamond;

public class AdMetadata {
    public final Settings settings;

    public AdMetadata(Settings settings) {
        this.settings = settings;
    }

    public static class Settings {
        public final boolean enabled;

        public Settings(boolean enabled) {
            this.enabled = enabled;
        }
    }
}
