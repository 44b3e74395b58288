/*
 * A single shared Platform chooses the executor that delivers call results and tells whether a
 * reflected method is an interface default method.
 */
package com.dorvetia.emote.ffdiamond;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public class Platform {
    public static final Platform PLATFORM = new Platform();

    /** Where call results are delivered: the given executor, or the main thread. */
    public Executor defaultCallAdapterFactory(Executor callbackExecutor) {
        if (callbackExecutor != null) {
            return callbackExecutor;
        }
        // Without a given executor, results are posted to the main looper, so callbacks run one
        // after another on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        return new Executor() {
            @Override
            public void execute(Runnable command) {
                handler.post(command);
            }
        };
    }

    public boolean isDefaultMethod(Method method) {
        return method.isDefault();
    }
}
