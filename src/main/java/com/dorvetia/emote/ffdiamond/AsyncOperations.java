/*
 * A holder that can't be instantiated, for Callback, which reports a boolean result.
 */
package com.dorvetia.emote.ffdiamond;

public final class AsyncOperations {

    private AsyncOperations() {
    }

    public interface Callback {
        void onComplete(boolean result);
    }
}
