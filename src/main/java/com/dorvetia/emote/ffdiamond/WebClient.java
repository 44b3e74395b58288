/*
 * Logs a failed request at warn level under the WebClient tag, naming the client, kind, status and
 * reply, and declares a text success or failure callback.
 */
package com.dorvetia.emote.ffdiamond;

import android.util.Log;

public class WebClient {
    public static final String TAG = "WebClient";

    public static void logFailure(WebClient client, String kind, int statusCode, String response) {
        Log.w(TAG, client + ": " + kind + " request failed with status " + statusCode + ": " + response);
    }

    public interface WebCallback {
        void onSuccess(String response);

        void onFailure(String response);
    }
}
