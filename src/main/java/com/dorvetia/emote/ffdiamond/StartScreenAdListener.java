package com.dorvetia.emote.ffdiamond;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.valrorex.freeDiamonds.StartScreen;

/** The start screen's second banner slot shows only when its ad has loaded. */
public class StartScreenAdListener extends AdListener {
    public final StartScreen screen;

    public StartScreenAdListener(StartScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        screen.google_banner.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        screen.google_banner.setVisibility(View.GONE);
    }
}
