/*
 * Supplies a set object through createSet; implementers decide its type.
 */
package com.dorvetia.emote.ffdiamond;

public interface ObjectFactory {
    Object createSet();
}
