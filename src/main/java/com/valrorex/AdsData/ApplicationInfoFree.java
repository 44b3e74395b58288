/*
 * Application subclass that does process-wide setup in onCreate: it publishes itself as the static
 * instance, attaches the process lifecycle, creates AdConfig once, configures and starts OSLogger,
 * then activates AppMetrica with activity auto-tracking.
 */
package com.valrorex.AdsData;

import android.app.Application;

import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.OSLogger;
import com.dorvetia.emote.ffdiamond.ProcessLifecycle;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

public class ApplicationInfoFree extends Application {
    public static ApplicationInfoFree instance;
    public String yandexApiKey = "YOUR_APPMETRICA_API_KEY";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run from the steps below can already reach the application through
        // instance.
        instance = this;
        // The ad managers add observers to this lifecycle's registry, so it is attached here
        // before anything else starts.
        ProcessLifecycle.instance.attach(this);

        // An existing AdConfig is kept, so a repeat call does not replace it.
        if (AdConfig.instance == null) {
            AdConfig.instance = new AdConfig(this);
        }
        OSLogger.logLevel = 7;
        OSLogger.logMode = 1;
        OSLogger.init(this);
        OSLogger.setKey("YOUR_APP_ID");

        // The SDK is built from yandexApiKey, so that field must hold the app's real AppMetrica
        // key for events to be recorded.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(yandexApiKey).build();
        // Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
        // Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);
    }
}
