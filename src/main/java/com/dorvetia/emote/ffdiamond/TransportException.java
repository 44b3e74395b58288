/*
 * A final exception type whose three constructors pass a message, a message with cause, or only a
 * cause to the matching BaseTransportException constructors.
 */
package com.dorvetia.emote.ffdiamond;

public final class TransportException extends BaseTransportException {

    public TransportException(String message){
        super(message);
    }

    public TransportException(String message, Throwable cause){
        super(message, cause);
    }

    public TransportException(Throwable cause){
        super(cause);
    }

}
