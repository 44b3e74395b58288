/*
 * Holds a newest-first sort order for notification rows and a test for the group-summary flag bit.
 */
package com.dorvetia.emote.ffdiamond;

import android.app.Notification;
import android.service.notification.StatusBarNotification;

public final class NotificationUtils {
    public static final String orderBy = "_id DESC";

    private NotificationUtils() {
    }

    public static boolean isGroupSummary(StatusBarNotification notification) {
        return (notification.getNotification().flags & Notification.FLAG_GROUP_SUMMARY) != 0;
    }
}
