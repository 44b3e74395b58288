// Stand-in for the Google Mobile Ads SDK's mediation.UnifiedNativeAdMapper: only the members this
// app calls. It holds a native ad's assets; subclasses say how views are tracked.
package com.google.android.gms.ads.mediation;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.VideoController;

import java.util.List;
import java.util.Map;

public abstract class UnifiedNativeAdMapper {
    /**
     * This stub only stores these values and has no getters to read them back, unlike the SDK's
     * mapper, which exposes each one through a getter such as getHeadline.
     */
    private String headline, body, callToAction, advertiser, store, price;
    private List<Drawable> images;
    private Drawable icon;
    private Double starRating;
    private Bundle extras;
    private VideoController videoController;
    private boolean overrideImpressionRecording, overrideClickHandling;

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setImages(List<Drawable> images) {
        this.images = images;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setPrice(String price) {
        this.price = price;
    }

    public final void zzb(Bundle extras) {
        this.extras = extras;
    }

    public final void setOverrideImpressionRecording(boolean overrideImpressionRecording) {
        this.overrideImpressionRecording = overrideImpressionRecording;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final void zza(VideoController videoController) {
        this.videoController = videoController;
    }

    public abstract void trackViews(View containerView, Map<String, View> clickableAssetViews,
                                    Map<String, View> nonClickableAssetViews);
}
