package com.dorvetia.emote.ffdiamond;

import com.google.android.gms.tasks.Continuation;

public final class ExecutorHolder {
    /** Hands the finished task's result on unchanged (its failure is rethrown). */
    public static final Continuation<Integer, Integer> executor = task -> task.getResult();

    private ExecutorHolder() {
    }
}
