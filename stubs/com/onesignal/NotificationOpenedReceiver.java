// Stand-in for the OneSignal SDK's NotificationOpenedReceiver: only what this app uses.
package com.onesignal;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.Bundle;

/** Opened from a notification: clears that notification and closes. */
public class NotificationOpenedReceiver extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int id = getIntent().getIntExtra("androidNotificationId", 0);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(id);
        finish();
    }
}
