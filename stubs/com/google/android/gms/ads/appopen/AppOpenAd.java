// Stand-in for the Google Mobile Ads SDK's AppOpenAd: only the members this app calls. Loads are
// answered by StandIn; show and dismiss come from StandIn.FullScreenAd.
package com.google.android.gms.ads.appopen;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.StandIn;

public final class AppOpenAd extends StandIn.FullScreenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, int orientation,
                            final AppOpenAdLoadCallback loadCallback) {
        StandIn.answer(new Runnable() {
            @Override
            public void run() {
                loadCallback.onAdLoaded(new AppOpenAd());
            }
        }, loadCallback::onAdFailedToLoad);
    }

    public abstract static class AppOpenAdLoadCallback {

        public abstract void onAdLoaded(AppOpenAd appOpenAd);

        public abstract void onAdFailedToLoad(LoadAdError loadAdError);
    }
}
