// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback: only the members this app
// calls. StandIn.FullScreenAd reports to it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError adError);

    public abstract void onAdDismissedFullScreenContent();
}
