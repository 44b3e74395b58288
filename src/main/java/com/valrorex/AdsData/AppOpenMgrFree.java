/*
 * Keeps one app open ad ready and shows it each time the process lifecycle reports ON_START. The
 * constructor subscribes this object to activity callbacks, which track the activity to show on,
 * and to the shared process lifecycle registry, which drives onStart. onStart shows the cached ad
 * when it is fresh and no ad is showing; otherwise it calls loadAd. The ad is static and shared,
 * while its load time is kept per instance, so freshness is judged by whichever manager stored it.
 */
package com.valrorex.AdsData;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.AppOpenFullScreenCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import com.dorvetia.emote.ffdiamond.ProcessLifecycle;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.yandex.metrica.YandexMetrica;

import java.util.Date;

public class AppOpenMgrFree implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    public ApplicationInfoFree application;

    public static AppOpenAd ad;

    public static boolean showing = false;

    public long loadTime = 0;

    public Activity currentActivity;

    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    public AppOpenMgrFree(ApplicationInfoFree application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycle.instance.registry.addObserver(this);
    }

    public boolean isAdAvailable() {
        // The window is 1000 * 60 * 60 * 4 = 14,400,000 ms, four hours; an ad older than that
        // counts as unavailable.
        boolean loadedRecently = (new Date().getTime() - this.loadTime) < (1000 * 60 * 60 * 4);
        return ad != null && loadedRecently;
    }

    public void loadAd(){
        // A fresh cached ad makes this a no-op, so repeated foreground events do not stack
        // requests.
        if (isAdAvailable())return;
        YandexMetrica.reportEvent("AppOpenMgr_fetchAd");
        YandexMetrica.reportEvent("AppOpen_fetchAd");
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd appOpenAd) {
                YandexMetrica.reportEvent("AppOpen_AdLoad");
                AppOpenMgrFree.ad = appOpenAd;
                // Stamping the time here starts the four-hour window at load, not at request.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                YandexMetrica.reportEvent("AppOpen_AdError");
            }
        };
        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(this.application, AdConfig.appOpenAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that was not the current activity.
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart(){
        // While showing is set, or with no fresh ad, a load is attempted instead of a second show.
        if (showing || !isAdAvailable()) {
            loadAd();
        }else{
            // The callback is built around this manager, so it can reach the manager's state when
            // the ad's full-screen events arrive.
            FullScreenContentCallback fullScreenContentCallback = new AppOpenFullScreenCallback(this);
            ad.show(currentActivity);
            ad.setFullScreenContentCallback(fullScreenContentCallback);
        }
    }
}
