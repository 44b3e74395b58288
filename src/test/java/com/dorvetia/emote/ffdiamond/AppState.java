/*
 * Resets the statics the tests read to their startup values and rebinds the process lifecycle to
 * the test Application.
 */
package com.dorvetia.emote.ffdiamond;

import android.app.Application;

import com.google.android.gms.ads.StandIn;
import com.valrorex.AdsData.AppOpenMgrFree;
import com.valrorex.AdsData.ApplicationInfoFree;
import com.valrorex.AdsData.SplashOLaunchAppAds;
import com.valrorex.freeDiamonds.StartScreen;

import org.robolectric.RuntimeEnvironment;

/**
 * The app keeps its state in statics, and Robolectric keeps statics from one test to the next:
 * each test starts from the state of a freshly started process.
 */
public final class AppState {
    private AppState() {
    }

    public static ApplicationInfoFree reset() {
        Application app = RuntimeEnvironment.getApplication();
        // Observers left by earlier tests are cleared before attach runs again, so lifecycle
        // events reach only the current test's objects.
        ProcessLifecycle.instance.registry.observers.clear();
        ProcessLifecycle.instance.attach(app);
        // A new AdConfig built for this Application replaces any instance from an earlier test.
        AdConfig.instance = new AdConfig(app);
        AdConfig.timerStarted = false;
        AdConfig.splashAdShown = false;
        AdConfig.updateRequired = "";
        AdConfig.splashAppOpenShow = "";
        AdConfig.onlineSplashAppOpen = "";
        AdConfig.playStoreUrl = "";
        AdsConfigLoader.adsLoaded = false;
        // loadPending true and adsLoaded false is the state before any config request has ended.
        AdsConfigLoader.loadPending = true;
        AdsConfigLoader.loadCount = 0;
        InterstitialAdManager.adStatus = 0;
        // adStatus 0 differs from skipStatus 5, so the skip rule is off until a test sets adStatus
        // to skipStatus.
        InterstitialAdManager.skipStatus = 5;
        InterstitialAdManager.minCount = 1;
        InterstitialAdManager.isCounting = false;
        InterstitialAdManager.retryAttempt = 0;
        InterstitialAdManager.requestCount = 0;
        SplashOLaunchAppAds.appOpenAd = null;
        SplashOLaunchAppAds.currentActivity = null;
        SplashOLaunchAppAds.loading = false;
        SplashOLaunchAppAds.started = false;
        SplashOLaunchAppAds.adShowing = false;
        AppOpenMgrFree.ad = null;
        AppOpenMgrFree.showing = false;
        StartScreen.fromTips = false;
        FeedbackDialog.feedbackDone = false;
        StandIn.deliver = false;
        // The cast holds only when the Application in use is an ApplicationInfoFree.
        return (ApplicationInfoFree) app;
    }
}
