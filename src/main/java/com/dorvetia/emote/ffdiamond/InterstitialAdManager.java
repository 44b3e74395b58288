/*
 * Loads an interstitial ad and shows it as soon as it arrives, keeping all state in static fields
 * shared across calls. loadInterstitial stores the caller's callback, may skip loading, shows a
 * progress dialog on the first attempt and requests the ad. On success the ad is shown on the
 * passed context, which must be an Activity. A first failure re-enters the same method with the
 * fallback unit id. The callback's onComplete runs directly when loading is skipped, and after the
 * second failure.
 */
package com.dorvetia.emote.ffdiamond;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.valrorex.AdsData.AppOpenMgrFree;
import com.valrorex.AdsData.SplashOLaunchAppAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.yandex.metrica.YandexMetrica;

public class InterstitialAdManager {

    public static ProgressDialog loadingDialog;
    public static boolean isCounting = false;
    public static int adStatus;
    public static int skipStatus = 5;
    public static int minCount = 1;
    public static int maxCount = 100;
    public static boolean adsDisabled = false;

    public static int requestCount = 0;
    /**
     * This is 0 for the primary attempt and 1 while retrying with the fallback id; the dialog is
     * only shown at 0.
     */
    public static int retryAttempt = 0;
    public static InterstitialAd interstitialAd;
    public static AdCallback callback;

    public interface AdCallback {
        void onComplete();
    }

    public static void loadInterstitial(Context context, String adUnitId, AdCallback adCallback) {
        callback = adCallback;

        // When adStatus equals skipStatus (5), ads are flagged disabled here and in
        // SplashOLaunchAppAds, and the caller continues at once.
        if (adStatus == skipStatus) {
            callback.onComplete();
            adsDisabled = true;
            SplashOLaunchAppAds.adsDisabled = true;
            return;
        }

        if (isCounting) {
            requestCount++;
        } else {
            // With counting off, requestCount becomes minCount, so the check below always passes.
            // With counting on, starting from 0 with minCount 1, the first call reaches 1 and also
            // loads.
            requestCount = minCount;
        }

        if (requestCount >= minCount) {
            if (retryAttempt == 0) {
                loadingDialog = ProgressDialog.show(context, "Ads is Loading", "Please wait...", true);
            }

            YandexMetrica.reportEvent("ComInter_load_mathod_call");

            InterstitialAd.load(
                    context,
                    adUnitId,
                    new AdRequest.Builder().build(),
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            InterstitialAdManager.interstitialAd = interstitialAd;
                            retryAttempt = 0;

                            YandexMetrica.reportEvent("ComInter_Loaded_success");
                            YandexMetrica.reportEvent("ComInter_showing_in_listener");

                            AppOpenMgrFree.showing = true;
                            interstitialAd.show((Activity) context);

                            interstitialAd.setFullScreenContentCallback(new InterstitialContentCallback(this));
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            int errorCode = loadAdError.getCode();
                            YandexMetrica.reportEvent("ComInter_failed_" + errorCode);

                            // This is the static field, cleared so a failed load leaves no earlier
                            // ad behind.
                            interstitialAd = null;

                            // Retry once with the fallback ad unit before giving up
                            if (retryAttempt == 0) {
                                retryAttempt = 1;
                                loadInterstitial(context, AdConfig.fallbackInterstitialId, adCallback);
                            } else if (retryAttempt == 1) {
                                // Resetting to 0 lets the next call start with the primary unit
                                // and a new dialog.
                                retryAttempt = 0;
                                loadingDialog.dismiss();
                                callback.onComplete();
                            }
                        }
                    });
        } else {
            callback.onComplete();
        }
    }
}
