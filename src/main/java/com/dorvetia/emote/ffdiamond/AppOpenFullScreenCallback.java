/*
 * Reacts to the full-screen events of an app-open ad. Showing it sets AppOpenMgrFree.showing. A
 * failed show or a dismissal clears the stored ad and that flag, then asks the manager to load the
 * next ad. Each event is also reported to YandexMetrica under its own name.
 */
package com.dorvetia.emote.ffdiamond;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.valrorex.AdsData.AppOpenMgrFree;
import com.yandex.metrica.YandexMetrica;

/** Follows an app-open ad shown on return to the foreground; once it is gone the next one is fetched. */
public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenMgrFree manager;

    public AppOpenFullScreenCallback(AppOpenMgrFree manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        YandexMetrica.reportEvent("AppOpen_AdShow");
        AppOpenMgrFree.showing = true;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        YandexMetrica.reportEvent("AppOpen_AdShowError");
        // The spent ad and the showing flag are reset before loadAd, so the fresh load starts with
        // neither one set.
        AppOpenMgrFree.ad = null;
        AppOpenMgrFree.showing = false;
        manager.loadAd();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        YandexMetrica.reportEvent("AppOpen_AdDismiss");
        AppOpenMgrFree.ad = null;
        AppOpenMgrFree.showing = false;
        manager.loadAd();
    }
}
