/*
 * The checked exception BadgeUpdater.update throws when no launch activity exists.
 */
package com.dorvetia.emote.ffdiamond;

public class BadgeException extends Exception {
    public BadgeException(String message) {
        super(message);
    }
}
