/*
 * Supplies a fresh, empty insertion-ordered set each time one is asked for; the registry passed in
 * is ignored.
 */
package com.dorvetia.emote.ffdiamond;

import java.util.LinkedHashSet;

public class EmptySetProvider implements ObjectFactory {

    public EmptySetProvider(ObjectFactoryRegistry registry) {}

    @Override
    public Object createSet() {
        return new LinkedHashSet<>();
    }
}
