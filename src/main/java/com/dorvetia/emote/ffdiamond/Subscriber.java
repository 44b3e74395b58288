/*
 * A typed subscriber interface that declares no methods.
 */
package com.dorvetia.emote.ffdiamond;

public interface Subscriber<T> {
}
