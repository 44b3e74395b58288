// Stand-in for Firebase Messaging's FirebaseMessaging: only the members this app calls.
package com.google.firebase.messaging;

import java.util.UUID;

public class FirebaseMessaging {
    private String token;

    /** The registration token, created on the first call and kept for this instance. */
    public synchronized String OooO00o() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        return token;
    }
}
