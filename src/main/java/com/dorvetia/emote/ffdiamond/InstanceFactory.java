/*
 * Supplies an object on demand through create; implementers decide what it returns.
 */
package com.dorvetia.emote.ffdiamond;

public interface InstanceFactory {
    Object create();
}
