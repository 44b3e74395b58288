// Stand-in for Play services' tasks API TaskCompletionSource: only the members this app calls.
package com.google.android.gms.tasks;

public class TaskCompletionSource<TResult> {
    private final Task<TResult> task = new Task<>();

    public Task<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.trySetResult(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void setException(Exception e) {
        if (!task.trySetException(e)) {
            throw new IllegalStateException("Task is already complete");
        }
    }
}
