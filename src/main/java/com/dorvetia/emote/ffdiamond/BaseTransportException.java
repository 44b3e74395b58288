/*
 * A checked exception with the three usual constructors: a message, a message with a cause, or a
 * cause alone.
 */
package com.dorvetia.emote.ffdiamond;

public class BaseTransportException extends Exception {
    public BaseTransportException(String message) {
        super(message);
    }

    public BaseTransportException(String message, Throwable cause) {
        super(message, cause);
    }

    public BaseTransportException(Throwable cause) {
        super(cause);
    }
}
