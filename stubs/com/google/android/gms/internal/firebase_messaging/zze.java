// Stand-in for Firebase Messaging's event encoder (zze): only the members this app calls.
package com.google.android.gms.internal.firebase_messaging;

import java.nio.charset.StandardCharsets;

public final class zze {

    private zze() {
    }

    /** Encodes an event for transport: the UTF-8 bytes of its text form. */
    public static byte[] zzc(Object event) {
        return String.valueOf(event).getBytes(StandardCharsets.UTF_8);
    }
}
