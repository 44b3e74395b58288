// Stand-in for the Google Mobile Ads SDK's InterstitialAd: only the members this app calls. Loads
// are answered by StandIn; show and dismiss come from StandIn.FullScreenAd.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.StandIn;

public final class InterstitialAd extends StandIn.FullScreenAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
                            final InterstitialAdLoadCallback loadCallback) {
        StandIn.answer(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        }, loadCallback::onAdFailedToLoad);
    }
}
