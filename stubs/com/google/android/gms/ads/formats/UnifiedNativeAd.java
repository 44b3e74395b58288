// Stand-in for the Google Mobile Ads SDK's formats.UnifiedNativeAd: only the members this app
// calls. The assets of a native ad; zza() gives its extras.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract List<Drawable> getImages();

    public abstract String getBody();

    public abstract Drawable getIcon();

    public abstract String getCallToAction();

    public abstract String getAdvertiser();

    public abstract Double getStarRating();

    public abstract String getStore();

    public abstract String getPrice();

    public abstract Bundle zza();

    public abstract VideoController getVideoController();
}
