// Stand-in for Play services' tasks API Task: only the members this app calls.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** The result of an operation that completes once, with a value or an exception. */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> onComplete = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    boolean trySetResult(TResult value) {
        return finish(value, null);
    }

    boolean trySetException(Exception error) {
        return finish(null, error);
    }

    private boolean finish(TResult value, Exception error) {
        List<Runnable> listeners;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = error;
            listeners = new ArrayList<>(onComplete);
            onComplete.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
        return true;
    }

    /** The result; throws IllegalStateException before completion and wraps a failure. */
    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeException(exception);
            }
            return result;
        }
    }

    /** A task completed with what the continuation returns (or throws), run on the executor once this one completes. */
    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        Task<R> next = new Task<>();
        Runnable step = () -> executor.execute(() -> {
            try {
                next.trySetResult(continuation.then(this));
            } catch (Exception e) {
                next.trySetException(e);
            }
        });
        synchronized (lock) {
            if (!complete) {
                onComplete.add(step);
                return next;
            }
        }
        step.run();
        return next;
    }
}
