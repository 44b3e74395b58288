/*
 * Continuation that reads an Integer task result and, on Android O or later when that result is
 * 402, starts the stored intent again through IntentStarter; otherwise it returns the original
 * task.
 */
package com.dorvetia.emote.ffdiamond;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class  IntentRetryContinuation implements Continuation {
    public Context context;
    public Intent intent;


        public IntentRetryContinuation(Context context, Intent intent) {
        this.context = context;
        this.intent = intent;
    }

        @Override
        public final Object then(Task task) {
        // getResult is cast to Integer, so a result of another type throws ClassCastException, and
        // a failed task throws from getResult.
        if (PlatformVersion.isAtLeastO() && (Integer) task.getResult() == 402) {
            return IntentStarter.start(context, intent).continueWith(Runnable::run, ExecutorHolder.executor);
        }
        return task;
    }
}
