/*
 * Builds the intents used when a notification is opened, deciding whether the app's own activity
 * is started alongside the OneSignal open-handling activity. resolveLaunchIntent picks the
 * app-side intent, createPendingIntent wraps it with the OneSignal intent, and
 * createReceiverIntent builds that OneSignal intent, choosing the receiver class by Android
 * version.
 */
package com.dorvetia.emote.ffdiamond;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.onesignal.NotificationOpenedReceiver;
import com.onesignal.NotificationOpenedReceiverAndroid22AndOlder;

public final class NotificationIntentFactory {

    public final Intent intent;
    public final boolean launchMainActivity;
    public final Class<?> receiverClass;
    public final Class<?> legacyReceiverClass;
    public final Context context;

    public NotificationIntentFactory(
            Context context,
            Intent intent,
            boolean launchMainActivity
    ) {
        this.context = context;
        this.intent = intent;
        this.launchMainActivity = launchMainActivity;
        this.receiverClass = NotificationOpenedReceiver.class;
        this.legacyReceiverClass = NotificationOpenedReceiverAndroid22AndOlder.class;
    }

    public Intent resolveLaunchIntent() {
        // An explicit intent given at construction takes priority over the launch-activity option.
        if (intent != null) {
            return intent;
        }

        if (launchMainActivity) {
            Intent launchMainIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (launchMainIntent == null) {
                return null;
            }
            // Clearing the package leaves only the component set by the package manager to target
            // the activity.
            launchMainIntent.setPackage(null);
            // setFlags replaces any flags the package manager set, rather than adding to them.
            launchMainIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            return launchMainIntent;
        }

        return null;
    }

    public PendingIntent createPendingIntent(
            int uniqueId,
            Intent oneSignalIntent
    ) {
        Intent launchIntent = resolveLaunchIntent();
        if (launchIntent != null) {
            // getActivities treats the array as a back stack, so the OneSignal intent runs on top
            // with the app's activity beneath it.
            Intent[] intentsToStart = { launchIntent, oneSignalIntent };
            return PendingIntent.getActivities(context, uniqueId, intentsToStart, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            // With no app intent, only the OneSignal activity is started.
            return PendingIntent.getActivity(context, uniqueId, oneSignalIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    }

    public Intent createReceiverIntent(
            int notificationId
    ) {
        Intent intent;
        // API 23 and newer use the current receiver; older versions use the legacy class.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            intent = new Intent(context, receiverClass);
        else {
            intent = new Intent(context, legacyReceiverClass);

            if (resolveLaunchIntent() == null) {
                // When no app activity will be launched first, these flags make the legacy
                // receiver start as its own separate task and document.
                int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
                intent.addFlags(flags);
            }
        }
        // The notification id extra and SINGLE_TOP plus CLEAR_TOP are added on both branches.
        return intent
                .putExtra("androidNotificationId", notificationId)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
