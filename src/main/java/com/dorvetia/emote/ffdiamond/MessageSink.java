/*
 * Declares one callback that accepts log message text.
 */
package com.dorvetia.emote.ffdiamond;

public interface MessageSink {
    void logMessage(String message);
}
