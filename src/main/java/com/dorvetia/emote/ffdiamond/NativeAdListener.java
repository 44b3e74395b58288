/*
 * Shows a loaded native ad inside the given frame on the main screen. It puts a TextView with the
 * ad's headline into the frame, clearing the frame first so repeated loads don't stack views, and
 * then makes the frame visible.
 */
package com.dorvetia.emote.ffdiamond;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.valrorex.freeDiamonds.MainScreen;

/** Puts a loaded native ad into its frame, in place of what the frame held. */
public class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final MainScreen screen;
    public final FrameLayout frame;

    public NativeAdListener(MainScreen screen, FrameLayout frame) {
        this.screen = screen;
        this.frame = frame;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        // The screen serves as the Context for the new view.
        TextView headline = new TextView(screen);
        headline.setText(nativeAd.getHeadline());
        frame.removeAllViews();
        frame.addView(headline);
        frame.setVisibility(View.VISIBLE);
    }
}
