package com.dorvetia.emote.ffdiamond;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentStarter {

    private IntentStarter() {
    }

    /**
     * Starts the intent's service in the foreground, which Android O allows where a background
     * start is refused. The task gives RESULT_OK when a service was found, else RESULT_CANCELED.
     */
    public static Task<Integer> start(Context context, Intent intent) {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        try {
            boolean started = context.startForegroundService(intent) != null;
            source.setResult(started ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
        } catch (RuntimeException e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
