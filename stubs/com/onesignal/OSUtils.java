// Stand-in for the OneSignal SDK's OSUtils: only the members this app calls.
package com.onesignal;

import android.app.ActivityThread;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

public final class OSUtils {

    private OSUtils() {
    }

    /** Whether the running app may show notifications. */
    public static boolean OooO00o() {
        Application app = ActivityThread.currentApplication();
        if (app == null) {
            return false;
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return manager != null && manager.areNotificationsEnabled();
    }

    /** Sleeps for the given milliseconds; an interrupt ends the wait early and is kept. */
    public static void OooOoO(int millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
