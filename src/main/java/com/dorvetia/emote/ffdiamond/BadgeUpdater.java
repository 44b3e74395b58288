/*
 * Sends an icon badge count to launchers as a BADGE_COUNT_UPDATE broadcast. The broadcast carries
 * the count and the package and class of the app's launch activity, and update fails with a
 * BadgeException when there is no such activity.
 */
package com.dorvetia.emote.ffdiamond;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public final class BadgeUpdater {
    public static final String ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE";

    private BadgeUpdater() {
    }

    /** Sends the count to the launcher for the app's launch activity. */
    public static void update(Context context, int count) throws BadgeException {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity; that
        // case and an intent without a component both end in the exception below.
        ComponentName component = launch == null ? null : launch.getComponent();
        if (component == null) {
            throw new BadgeException("No launch activity for " + context.getPackageName());
        }
        Intent intent = new Intent(ACTION_BADGE_COUNT_UPDATE);
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", component.getPackageName());
        intent.putExtra("badge_count_class_name", component.getClassName());
        // The broadcast is one-way: nothing here learns whether any launcher handled the count.
        context.sendBroadcast(intent);
    }
}
