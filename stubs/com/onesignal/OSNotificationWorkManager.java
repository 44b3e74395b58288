// Stand-in for the OneSignal SDK's OSNotificationWorkManager: only the members this app calls.
package com.onesignal;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class OSNotificationWorkManager {
    /** Work handed on and not yet processed, oldest first. */
    public static final List<Work> pending = new ArrayList<>();

    private OSNotificationWorkManager() {
    }

    /** Queues the notification's work, to run after delayMillis when it is delayed. */
    public static void OooO00o(Context context, String payload, int notificationId, String tag,
                               long delayMillis, boolean delayed) {
        synchronized (pending) {
            pending.add(new Work(payload, notificationId, tag, delayed ? delayMillis : 0L, delayed));
        }
    }

    public static final class Work {
        public final String payload;
        public final int notificationId;
        public final String tag;
        public final long delayMillis;
        public final boolean delayed;

        Work(String payload, int notificationId, String tag, long delayMillis, boolean delayed) {
            this.payload = payload;
            this.notificationId = notificationId;
            this.tag = tag;
            this.delayMillis = delayMillis;
            this.delayed = delayed;
        }
    }
}
