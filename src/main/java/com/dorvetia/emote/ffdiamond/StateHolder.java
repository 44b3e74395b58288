/*
 * Pairs a mutable SharedStateData reference with one static lock object that all instances share.
 */
package com.dorvetia.emote.ffdiamond;

public class StateHolder {
    public static final Object LOCK = new Object();

    public SharedStateData state;
}
