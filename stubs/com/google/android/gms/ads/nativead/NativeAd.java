// Stand-in for the Google Mobile Ads SDK's NativeAd: only the members this app calls. The
// stand-in's ads carry no creative from a server; the headline names the unit it was loaded for.
package com.google.android.gms.ads.nativead;

public final class NativeAd {
    private final String adUnitId;

    public NativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getHeadline() {
        return "Ad for " + adUnitId;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
