/*
 * Immutable holder of two strings; the constructor accepts nulls unchecked.
 */
package com.dorvetia.emote.ffdiamond;

public class StringPair {
    public final String first;
    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
