/*
 * Receives a reply's text on success, or its status, text and error on failure.
 */
package com.dorvetia.emote.ffdiamond;

public abstract class ResponseHandler {
    public abstract void onSuccess(String response);

    public abstract void onFailure(int statusCode, String response, Throwable error);
}
