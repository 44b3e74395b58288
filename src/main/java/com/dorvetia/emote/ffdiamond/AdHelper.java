package com.dorvetia.emote.ffdiamond;

import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdHelper {

    /** Puts the AdView into its container, in place of what it held, and builds the request for it. */
    public static AdRequest buildAdRequest(ViewGroup container, AdView adView) {
        container.removeAllViews();
        container.addView(adView);
        return new AdRequest.Builder().build();
    }

    public static DisplayMetrics getDisplayMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
