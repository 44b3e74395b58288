package com.dorvetia.emote.ffdiamond;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.valrorex.freeDiamonds.MainScreen;

/** The main screen's ad area shows only when its native ad has loaded. */
public class AdFailureListener extends AdListener {
    public final MainScreen screen;

    public AdFailureListener(MainScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onAdLoaded() {
        screen.addLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        screen.addLayout.setVisibility(View.GONE);
    }
}
