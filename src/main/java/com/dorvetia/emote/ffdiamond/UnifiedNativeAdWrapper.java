/*
 * Copies the displayable assets of a UnifiedNativeAd, including headline, images, body, icon, call
 * to action, advertiser, rating, store and price, into a UnifiedNativeAdMapper. The video
 * controller is carried over too, so the same ad can be presented through the mediation mapper
 * API.
 */
package com.dorvetia.emote.ffdiamond;

import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zze;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;

import java.util.Map;

/**
 * Wraps an {@link UnifiedNativeAd} in a {@link UnifiedNativeAdMapper}
 */
public final class UnifiedNativeAdWrapper extends UnifiedNativeAdMapper {

        public UnifiedNativeAdWrapper(UnifiedNativeAd unifiedNativeAd) {
            setHeadline(unifiedNativeAd.getHeadline());
            setImages(unifiedNativeAd.getImages());
            setBody(unifiedNativeAd.getBody());
            setIcon(unifiedNativeAd.getIcon());
            setCallToAction(unifiedNativeAd.getCallToAction());
            setAdvertiser(unifiedNativeAd.getAdvertiser());
            setStarRating(unifiedNativeAd.getStarRating());
            setStore(unifiedNativeAd.getStore());
            setPrice(unifiedNativeAd.getPrice());
            zzb(unifiedNativeAd.zza());
            // Both overrides are set to true, so the SDK leaves impression recording and click
            // handling to this mapper instead of performing them itself.
            setOverrideImpressionRecording(true);
            setOverrideClickHandling(true);
            zza(unifiedNativeAd.getVideoController());
        }

        @Override
        public final void trackViews(View containerView, Map<String, View> clickableAssetViews,
                               Map<String, View> nonClickableAssetViews) {
            if (containerView instanceof zzg) {
                throw null;
            }
            zze nativeAdView = (zze) zze.zza.get(containerView);
            if (nativeAdView != null) {
                throw null;
            }
        }}
