/*
 * Callback contract for receiving a command with its sequence number, payload and metadata.
 */
package com.dorvetia.emote.ffdiamond;

public interface EventHandler {

    void handleEvent(String command, int sequence, Payload payload, Metadata metadata);

}
