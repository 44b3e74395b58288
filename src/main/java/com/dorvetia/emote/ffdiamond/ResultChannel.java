/*
 * Holds only the empty ResultListener interface; the private constructor prevents instances.
 */
package com.dorvetia.emote.ffdiamond;

public final class ResultChannel {

    private ResultChannel() {
    }

    public interface ResultListener {
    }
}
