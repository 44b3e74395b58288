/*
 * Declares no fields or methods, so its instances hold no state.
 */
package com.dorvetia.emote.ffdiamond;

public class InstanceFactories {
}
