/*
 * Fetches a value from FirebaseMessaging synchronously and reports it through a
 * TaskCompletionSource, so whoever holds the matching Task is notified once this runnable
 * executes.
 */
package com.dorvetia.emote.ffdiamond;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;

    public final class MessagingTokenTask implements Runnable {
        public FirebaseMessaging messaging;
        public TaskCompletionSource<String> taskSource;

        public MessagingTokenTask(
                FirebaseMessaging messaging,
                TaskCompletionSource<String> taskSource) {
            this.messaging = messaging;
            this.taskSource = taskSource;
        }

        @Override
        public void run() {
            try {
                // Any Exception from OooO00o is routed to setException instead of escaping run, so
                // the Task completes as failed; an Error is not caught.
                taskSource.setResult(messaging.OooO00o());
            } catch (Exception e) {
                taskSource.setException(e);
            }
        }
    }
