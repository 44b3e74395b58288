/*
 * Supplies a user-agent string whenever getUserAgent is called.
 */
package com.dorvetia.emote.ffdiamond;

public interface UserAgentProvider {
    String getUserAgent();
}
