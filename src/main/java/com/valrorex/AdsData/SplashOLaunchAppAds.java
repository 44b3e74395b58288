/*
 * Shows a splash app open ad when the process comes to the foreground, then moves on to
 * StartScreen. All state is static, so every instance and caller shares one ad, one load flag and
 * one showing flag. The constructor stores the application and subscribes to activity callbacks
 * and to the process lifecycle registry; ON_START then calls showAdIfAvailable with a
 * SkipToStartScreen callback. With no fresh ad, the skip callback runs first and loadAd then
 * starts a request whose result goes to an AdLoadCallback. With a fresh ad, it is shown, and on
 * dismissal the splash activity opens StartScreen and finishes itself.
 */
package com.valrorex.AdsData;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valrorex.freeDiamonds.StartScreen;
import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.AdLoadCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import com.dorvetia.emote.ffdiamond.ProcessLifecycle;
import com.dorvetia.emote.ffdiamond.SkipToStartScreen;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.yandex.metrica.YandexMetrica;

import java.util.Date;

public class SplashOLaunchAppAds implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Static but assigned by the constructor, so an instance must exist before loadAd uses it for
     * AppOpenAd.load.
     */
    public static ApplicationInfoFree application;

    /**
     * Not updated while an ad is showing, so the activity that hosts the ad does not replace the
     * one the ad was launched from.
     */
    public static Activity currentActivity;

    public static AppOpenAd appOpenAd = null;

    public static boolean paused = false;

    public static long loadTime = 0;

    /**
     * loading keeps loadAd from sending a second request while one is marked in flight; adShowing
     * blocks a second show.
     */
    public static boolean loading = false, started = false, adShowing = false;

    public static int counter = 0;

    public static boolean pending = false;

    public static boolean adsDisabled = false;

    public interface AdSkipCallback {
        /**
         * Called when no ad is shown.
         */
        void onSkip();
    }

    /**
     * The constructor writes the static application field, so creating a later instance replaces
     * the application every caller uses.
     */
    public SplashOLaunchAppAds(ApplicationInfoFree application){
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycle.instance.registry.addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        if(!adShowing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground(){
        // Show the ad (if available) when the app moves to foreground.
        showAdIfAvailable(currentActivity, new SkipToStartScreen(this));
    }

    public static void loadAd(Context context){
        // Returns early while a request is marked in flight or a fresh ad is cached; loading is
        // set here and is not cleared anywhere in this class.
        if(loading || isAdAvailable()){
            return;
        }
        YandexMetrica.reportEvent("SplashOLaunch_loadAd");
        loading = true;
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AdLoadCallback(context);

        // Create a new ad request.
        YandexMetrica.reportEvent("SPLASH_APPOPENADS");
        AdManagerAdRequest request = new AdManagerAdRequest.Builder().build();

        // Load the app open ad with the request.
        AppOpenAd.load(application, AdConfig.splashAdUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public static boolean isAdAvailable() {
        // Same four-hour window as the other manager: 1000 * 60 * 60 * 4 = 14,400,000 ms since
        // loadTime.
        boolean loadedRecently = (new Date().getTime() - loadTime) < (1000 * 60 * 60 * 4);
        return appOpenAd != null && loadedRecently;
    }

    public static void showAdIfAvailable(final Activity activity, final SplashOLaunchAppAds.AdSkipCallback callback) {
        // If the app open ad is already showing, do not show the ad again.
        YandexMetrica.reportEvent("SplashOLaunch_showAd2");
        YandexMetrica.reportEvent("SplashOLaunch_showAd2");
        // Dismissal also leaves adShowing true, so once an ad has been dismissed, later calls end
        // here.
        if ( adShowing) {
            return;
        }

        // If the app open ad is not available yet, call the callback then load the ad.
        if (!isAdAvailable()) {
            // The skip runs before the load starts, so the caller moves on without waiting for the
            // request.
            callback.onSkip();
            loadAd(activity);
            return;
        }

        // The callback is set before show so the shown, failed and dismissed events all reach it.
        appOpenAd.setFullScreenContentCallback(
            new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    YandexMetrica.reportEvent("SplashOLaunch_AdDismiss");
                    appOpenAd = null;
                    YandexMetrica.reportEvent("SplashOLaunch_onAdDismissedFullScreenContent");
                    // Left true after dismissal, which also stops onActivityStarted from updating
                    // currentActivity.
                    adShowing = true;
                    // The no-argument Handler posts to the current thread's looper; after 50 ms
                    // the activity passed in opens StartScreen and finishes, so back does not
                    // return to it.
                    new android.os.Handler().postDelayed(new Runnable() {
                        @Override
                        public void run(){
                            activity.startActivity(new Intent(activity, StartScreen.class));
                            activity.finish();
                        }
                    }, 50);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    YandexMetrica.reportEvent("SplashOLaunch_AdError");
                    appOpenAd = null;
                    // Cleared so a later call can try again after a fresh load.
                    adShowing = false;
                    YandexMetrica.reportEvent("SplashOLaunch_onAdFailedToShowFullScreenContent");
                    // No ad was shown, so the caller goes on as on a skip.
                    callback.onSkip();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                    YandexMetrica.reportEvent("SplashOLaunch_AdShowFull");
                    adShowing = true;
                    // Marks in the shared AdConfig that the splash ad has been shown.
                    AdConfig.splashAdShown= true;
                    YandexMetrica.reportEvent("SplashOLaunch_onAdShowedFullScreenContent");
                }
            });
        appOpenAd.show(activity);
    }
}
