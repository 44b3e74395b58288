/*
 * A marker interface that declares no methods for implementers to supply.
 */
package com.dorvetia.emote.ffdiamond;

public interface AdsInterceptor {
}
