/*
 * Receives the result of loading the splash app-open ad. On success it stores the ad and the time
 * it arrived in SplashOLaunchAppAds' static fields. On either outcome it reports a YandexMetrica
 * event and clears the shared loading flag, so another load can begin.
 */
package com.dorvetia.emote.ffdiamond;

import android.content.Context;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valrorex.AdsData.SplashOLaunchAppAds;
import com.yandex.metrica.YandexMetrica;

import java.util.Date;

/** Holds the splash app-open ad that a load brings, and ends the pending load either way. */
public class AdLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final Context context;

    public AdLoadCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        YandexMetrica.reportEvent("SplashOLaunch_AdLoaded");
        SplashOLaunchAppAds.appOpenAd = appOpenAd;
        // The load time is kept in epoch milliseconds next to the ad it belongs to.
        SplashOLaunchAppAds.loadTime = new Date().getTime();
        SplashOLaunchAppAds.loading = false;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // The event name ends with the error code; for example, code 3 gives
        // "SplashOLaunch_AdFailed_3".
        YandexMetrica.reportEvent("SplashOLaunch_AdFailed_" + loadAdError.getCode());
        SplashOLaunchAppAds.loading = false;
    }
}
