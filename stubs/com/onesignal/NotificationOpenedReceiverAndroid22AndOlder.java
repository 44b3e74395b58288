// Stand-in for the OneSignal SDK's NotificationOpenedReceiverAndroid22AndOlder: only what this app uses.
package com.onesignal;

/** The receiver started on its own task before Android M; it acts as NotificationOpenedReceiver. */
public class NotificationOpenedReceiverAndroid22AndOlder extends NotificationOpenedReceiver {
}
