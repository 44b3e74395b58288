package com.dorvetia.emote.ffdiamond;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycling;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The whole process's lifecycle: ON_START when its first activity starts (the app comes to the
 * foreground), ON_STOP when its last started activity stops. Observers get the events through
 * their generated *_LifecycleAdapter.
 */
public class ProcessLifecycle implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    public static final ProcessLifecycle instance = new ProcessLifecycle();

    public final Registry registry = new Registry();
    public int startedCount = 0;
    public Application application;

    /** Starts following the app's activities; the lifecycle is CREATED from here on. */
    public void attach(Application app) {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
        }
        application = app;
        startedCount = 0;
        app.registerActivityLifecycleCallbacks(this);
        registry.moveTo(Lifecycle.State.CREATED);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (++startedCount == 1) {
            registry.moveTo(Lifecycle.State.STARTED);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (startedCount > 0 && --startedCount == 0) {
            registry.moveTo(Lifecycle.State.CREATED);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public class Registry extends Lifecycle {
        public State state = State.INITIALIZED;
        public final Map<LifecycleObserver, LifecycleEventObserver> observers = new LinkedHashMap<>();

        /** New observers are brought up to the current state at once, one event at a time. */
        @Override
        public void addObserver(LifecycleObserver observer) {
            if (observers.containsKey(observer)) {
                return;
            }
            LifecycleEventObserver adapter = Lifecycling.lifecycleEventObserver(observer);
            observers.put(observer, adapter);
            State reached = State.INITIALIZED;
            while (reached.compareTo(state) < 0) {
                Event up = Event.upFrom(reached);
                adapter.onStateChanged(ProcessLifecycle.this, up);
                reached = up.getTargetState();
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        /** Steps to target one event at a time, telling every observer of each event. */
        public void moveTo(State target) {
            while (state != target) {
                Event event = state.compareTo(target) < 0 ? Event.upFrom(state) : Event.downFrom(state);
                state = event.getTargetState();
                for (LifecycleEventObserver adapter : new java.util.ArrayList<>(observers.values())) {
                    adapter.onStateChanged(ProcessLifecycle.this, event);
                }
            }
        }
    }
}
