/*
 * A final class with no members, so its instances carry no state.
 */
package com.dorvetia.emote.ffdiamond;

public final class ConstructorToken {
}
