/*
 * Empty class with only a no-argument constructor and no state.
 */
package com.dorvetia.emote.ffdiamond;

public class Placeholder {
    public Placeholder() {
    }
}
