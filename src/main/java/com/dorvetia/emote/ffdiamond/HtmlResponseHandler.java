/*
 * Adapts a WebClient text response to a WebClient.WebCallback for HTML requests, logging failures
 * through the owning client before passing them on.
 */
package com.dorvetia.emote.ffdiamond;

public class HtmlResponseHandler extends ResponseHandler {
    public final WebClient.WebCallback callback;

    public final WebClient owner;

    public HtmlResponseHandler(WebClient owner, WebClient.WebCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable error) {
        // Logs under the "html" tag with the status code and body; the Throwable is neither logged
        // nor forwarded, so the callback sees only the response text.
        WebClient.logFailure(owner, "html", statusCode, response);

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(String response) {
        callback.onSuccess(response);
    }
}
