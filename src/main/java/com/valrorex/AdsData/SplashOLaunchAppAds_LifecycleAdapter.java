/*
 * Routes process lifecycle events to SplashOLaunchAppAds: only ON_START is forwarded, as a call to
 * onMoveToForeground, and any-event dispatches are dropped.
 */
package com.valrorex.AdsData;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class SplashOLaunchAppAds_LifecycleAdapter implements GeneratedAdapter {
    public final SplashOLaunchAppAds receiver;

    public SplashOLaunchAppAds_LifecycleAdapter(SplashOLaunchAppAds splashOLaunchAppAds) {
        this.receiver = splashOLaunchAppAds;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean anyEvent, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        if (anyEvent) {
            return;
        }
        // With a logger, approveCall lets onMoveToForeground run at most once per dispatch;
        // without one it always runs.
        if (event == Lifecycle.Event.ON_START && (!hasLogger || methodCallsLogger.approveCall("onMoveToForeground", 1))) {
            this.receiver.onMoveToForeground();
        }
    }
}
