package com.dorvetia.emote.ffdiamond;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class StateTrackers {
    private static StateTrackers instance;

    // The ads' on/off state that filters read: true while ads are on.
    public final AtomicReference<Object> disabledTracker = new AtomicReference<>(Boolean.TRUE);

    private StateTrackers() {
    }

    public static synchronized StateTrackers getInstance(Context context, FetcherConfig config) {
        if (instance == null) {
            instance = new StateTrackers();
        }
        return instance;
    }
}
