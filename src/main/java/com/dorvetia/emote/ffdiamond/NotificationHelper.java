/*
 * Static helpers. The first reads the app's active status-bar notifications and falls back to an
 * empty array, so callers can loop without checking for null. The second turns a JSONObject into
 * text and passes null through.
 */
package com.dorvetia.emote.ffdiamond;

import android.app.NotificationManager;
import android.content.Context;
import android.service.notification.StatusBarNotification;

import org.json.JSONObject;

public final class NotificationHelper {

    private NotificationHelper() {
    }

    /** The app's notifications now in the status bar; none when they can't be read. */
    public static StatusBarNotification[] getActiveNotifications(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            StatusBarNotification[] active = manager.getActiveNotifications();
            if (active != null) {
                return active;
            }
        } catch (RuntimeException e) {
            // Level 3 is logged as a warning by OSLogger, with the stack trace appended.
            OSLogger.log(3, "Could not read the active notifications", e);
        }
        return new StatusBarNotification[0];
    }

    public static String stringFromJson(JSONObject json) {
        return json == null ? null : json.toString();
    }
}
