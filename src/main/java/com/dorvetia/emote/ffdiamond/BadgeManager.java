/*
 * Decides whether app icon badges are on from the manifest meta-data key com.onesignal.BadgeCount
 * and keeps that answer in a static cache. updateBadgeCount picks where the count comes from by
 * API level: live status bar notifications on API 23 and above, rows of the notification table
 * below that. It passes the count to setBadgeCount, which checks the setting again before calling
 * BadgeUpdater.update.
 */
package com.dorvetia.emote.ffdiamond;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.onesignal.OSUtils;

public class BadgeManager {

    // Cached setting: -1 = not read yet, 0 = disabled, 1 = enabled
    public static int badgeSetting = -1;

    /**
     * Reads the manifest at most once while the read succeeds; every later call returns the cached
     * value.
     */
    public static boolean isBadgeEnabled(Context context) {
        if(badgeSetting != -1)
            return (badgeSetting == 1);

        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A missing meta-data bundle, a missing key, or any value other than "DISABLE" all
            // count as enabled.
            if (metaData != null)
                badgeSetting = "DISABLE".equals(metaData.getString("com.onesignal.BadgeCount")) ? 0 : 1;
            else
                badgeSetting = 1;
        } catch (PackageManager.NameNotFoundException e) {
            // The disabled result is cached, so the lookup is not tried again.
            badgeSetting = 0;
            OSLogger.log(3, "Error reading meta-data tag 'com.onesignal.BadgeCount'. Disabling badge setting.", e);
        }

        return (badgeSetting == 1);
    }



    public static void updateBadgeCount(DatabaseProvider dbHelper, Context context) {
        // Nothing is counted unless badges are enabled and OSUtils.OooO00o() returns true.
        if (!isBadgeEnabled(context) || !OSUtils.OooO00o())
            return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int activeCount = 0;
            StatusBarNotification[] notifications = NotificationHelper.getActiveNotifications(context);
            // Group summaries are skipped. For example, three notifications plus their summary
            // give four entries but a badge of 3.
            for (StatusBarNotification notification : notifications) {
                if (NotificationUtils.isGroupSummary(notification)) {
                    continue;
                }
                activeCount++;
            }
            setBadgeCount(activeCount, context);
        } else {
            String query = DatabaseWrapper.buildSelection().toString();
            // dbHelper must be a DatabaseWrapper or this cast throws ClassCastException. The badge
            // equals the number of rows matching the built selection.
            Cursor cursor = ((DatabaseWrapper) dbHelper).query("notification", null, query, null, null, null, null, NotificationUtils.orderBy);
            int count = cursor.getCount();
            cursor.close();
            setBadgeCount(count, context);
        }
    }

    /**
     * Sets the app icon badge count, if badges are enabled.
     *
     * count Number of notifications to show on the badge.
     */
    public static void setBadgeCount(int count, Context context) {
        if (!isBadgeEnabled(context))
            return;

        try {
            BadgeUpdater.update(context, count);
        } catch (BadgeException e) {
        }
    }
}
