// Stand-in for the AppMetrica SDK's YandexMetrica: only the members this app calls. It sends
// nothing anywhere; once activated it logs each reported event to the system log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    public static final String TAG = "AppMetrica";
    public static YandexMetricaConfig config;
    public static boolean autoTracking = false;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig metricaConfig) {
        config = metricaConfig;
        Log.i(TAG, "activated for " + context.getPackageName());
    }

    public static void enableActivityAutoTracking(Application application) {
        autoTracking = true;
    }

    public static void reportEvent(String eventName) {
        Log.i(TAG, config == null ? "not activated, event dropped: " + eventName : "event: " + eventName);
    }
}
