/*
 * A lazily created singleton holding one MainThreadExecutor, which queues runnables on the main
 * looper so they run on the UI thread.
 */
package com.dorvetia.emote.ffdiamond;

import android.os.Handler;
import android.os.Looper;

public final class AppTaskExecutor {
    private static volatile AppTaskExecutor instance;

    public final MainThreadExecutor delegate = new MainThreadExecutor();

    private AppTaskExecutor() {
    }

    public static AppTaskExecutor getInstance() {
        // This is double-checked locking. The volatile field makes the built instance visible to
        // every thread, and the second check stops two racing threads from each creating one.
        if (instance == null) {
            synchronized (AppTaskExecutor.class) {
                if (instance == null) {
                    instance = new AppTaskExecutor();
                }
            }
        }
        return instance;
    }

    public static final class MainThreadExecutor {
        public void postToMainThread(Runnable runnable) {
            // A new Handler is made on each call; post only queues the runnable, which runs later
            // on the main thread.
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
