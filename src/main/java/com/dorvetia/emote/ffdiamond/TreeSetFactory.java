/*
 * Returns a new empty, naturally ordered TreeSet from each create call; the factories argument is
 * ignored.
 */
package com.dorvetia.emote.ffdiamond;

import java.util.TreeSet;

public class TreeSetFactory implements InstanceFactory {

    public TreeSetFactory(InstanceFactories factories) {
    }

    @Override
    public Object create() {
        return new TreeSet();
    }
}
