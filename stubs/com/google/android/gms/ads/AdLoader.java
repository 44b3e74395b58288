// Stand-in for the Google Mobile Ads SDK's AdLoader: only the members this app calls. A delivered
// load hands a NativeAd to the forNativeAd listener, then calls the AdListener's onAdLoaded.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    /**
     * The request is ignored here, unlike the SDK, which sends it with the load; only StandIn
     * decides between delivery and no fill.
     */
    public void loadAd(AdRequest request) {
        StandIn.answer(new Runnable() {
            @Override
            public void run() {
                if (nativeAdListener != null) {
                    nativeAdListener.onNativeAdLoaded(new NativeAd(adUnitId));
                }
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context is dropped in this stub, unlike the SDK, which keeps it for loading.
         */
        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
