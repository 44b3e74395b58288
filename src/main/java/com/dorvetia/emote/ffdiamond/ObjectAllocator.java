/*
 * An abstract hook that produces an instance of a given class.
 */
package com.dorvetia.emote.ffdiamond;

public abstract class ObjectAllocator {
    public abstract <T> T newInstance(Class<T> clazz);
}
