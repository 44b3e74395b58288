/*
 * Supplies a value of type T each time get is called.
 */
package com.dorvetia.emote.ffdiamond;

public interface Provider<T> {
    T get();
}
