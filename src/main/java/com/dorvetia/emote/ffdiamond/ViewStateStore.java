/*
 * Holds a task's state both as observable LiveData and as a one-shot future result. Construction
 * starts in the in-progress state. setState posts every state to observers and completes the
 * future on Success or Failure.
 */
package com.dorvetia.emote.ffdiamond;

import androidx.lifecycle.LiveData;

public class ViewStateStore implements StatefulTask {
    public final StateLiveData<StatefulTask.State> state;
    public final ResultFuture<StatefulTask.State.Success> events;

    public ViewStateStore() {
        this.state = new StateLiveData<>();
        this.events = new ResultFuture<>();

        setState(StatefulTask.IN_PROGRESS);
    }

    public void setState(StatefulTask.State state) {
        LiveData data = this.state;
        boolean postTask;
        // Store the pending value and post it to the main thread only once, like LiveData.postValue
        synchronized (data.mDataLock) {
            // If several states arrive before the main thread runs the posted runnable, observers
            // see only the last one.
            postTask = data.mPendingData == LiveData.NOT_SET;
            data.mPendingData = state;
        }
        if (postTask) {
            AppTaskExecutor executor = AppTaskExecutor.getInstance();
            Runnable runnable = data.mPostValueRunnable;
            executor.delegate.postToMainThread(runnable);
        }
        if (state instanceof StatefulTask.State.Success) {
            this.events.set((StatefulTask.State.Success) state);
        } else if (state instanceof StatefulTask.State.Failure) {
            StatefulTask.State.Failure failure = (StatefulTask.State.Failure) state;
            this.events.setException(failure.cause);
        }
    }
}
