// Stand-in for the Google Mobile Ads SDK's AdListener: only the members this app calls. Every load
// of an AdView or AdLoader ends in one of the two.
package com.google.android.gms.ads;

public abstract class AdListener {

    public abstract void onAdLoaded();

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);
}
