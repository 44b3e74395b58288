/*
 * Handles the full-screen events of an interstitial shown through InterstitialAdManager, reporting
 * each one to YandexMetrica. A failed show and a dismissal both run proceed. proceed clears the
 * manager's stored ad and AppOpenMgrFree's showing flag, dismisses any loading dialog, and then
 * hands control back through the manager's static callback.
 */
package com.dorvetia.emote.ffdiamond;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.valrorex.AdsData.AppOpenMgrFree;
import com.yandex.metrica.YandexMetrica;

/** Follows a shown interstitial; once it is gone the flow continues with the caller's callback. */
public class InterstitialContentCallback extends FullScreenContentCallback {
    public final InterstitialAdLoadCallback loadCallback;

    public InterstitialContentCallback(InterstitialAdLoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        YandexMetrica.reportEvent("ComInter_showed");
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        YandexMetrica.reportEvent("ComInter_show_failed");
        proceed();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        YandexMetrica.reportEvent("ComInter_dismissed");
        proceed();
    }

    /**
     * The ad, the flag and the dialog are reset before the callback runs, so the caller continues
     * from a cleared state.
     */
    public void proceed() {
        InterstitialAdManager.interstitialAd = null;
        AppOpenMgrFree.showing = false;
        if (InterstitialAdManager.loadingDialog != null) {
            InterstitialAdManager.loadingDialog.dismiss();
        }
        // This is the point where the caller's flow resumes; in BaseActivity's back handling, it
        // finishes the screen.
        InterstitialAdManager.callback.onComplete();
    }
}
