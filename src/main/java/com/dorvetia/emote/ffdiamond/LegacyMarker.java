package com.dorvetia.emote.ffdiamond;

/**
 * Has no members. The Deprecated annotation makes the compiler warn wherever it is used.
 */
@Deprecated
public interface LegacyMarker {
  // marker interface
}
