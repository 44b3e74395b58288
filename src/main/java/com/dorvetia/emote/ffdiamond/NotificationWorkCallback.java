/*
 * Runs after an asynchronous operation finishes and may hand a stored notification payload to
 * OSNotificationWorkManager. The constructor captures its arguments in final fields, and
 * onComplete forwards them unchanged.
 */
package com.dorvetia.emote.ffdiamond;

import android.content.Context;

import com.onesignal.OSNotificationWorkManager;
import com.onesignal.OSUtils;

import org.json.JSONObject;

public class NotificationWorkCallback implements AsyncOperations.Callback {

    public final boolean isDelayed;
    public final JSONObject payload;
    public final Context context;
    public final int notificationId;
    public final String tag;
    public final long delayTime;

    public NotificationWorkCallback(
            boolean isDelayed,
            JSONObject jsonPayload,
            Context context,
            int notificationId,
            String tag,
            long delayTime
    ) {
        this.isDelayed = isDelayed;
        this.payload = jsonPayload;
        this.context = context;
        this.notificationId = notificationId;
        this.tag = tag;
        this.delayTime = delayTime;
    }

    @Override
    public void onComplete(boolean result) {
        // A non-delayed notification whose operation returned true needs no more work. A false
        // result, or any delayed notification, goes on to be enqueued.
        if (!isDelayed && result) {
            return;
        }
        String payloadStr = NotificationHelper.stringFromJson(payload);
        OSNotificationWorkManager.OooO00o(context, payloadStr, notificationId, tag, delayTime, isDelayed);
        if (isDelayed) {
            // Only delayed work is followed by OSUtils.OooOoO(100).
            OSUtils.OooOoO(100);
        }
    }
}
