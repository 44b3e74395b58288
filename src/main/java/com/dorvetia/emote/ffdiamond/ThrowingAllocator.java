/*
 * An ObjectAllocator that never creates objects. newInstance always throws
 * UnsupportedOperationException naming the requested class.
 */
package com.dorvetia.emote.ffdiamond;

public final class ThrowingAllocator extends ObjectAllocator {
    public ThrowingAllocator() {}

    @Override
    public <T> T newInstance(Class<T> clazz) {
        throw new UnsupportedOperationException("Cannot allocate " + clazz);
    }
}
