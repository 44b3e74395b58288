// Stand-in for the Google Mobile Ads SDK's AdSize: only the members this app calls. Sizes are in
// dp. An adaptive banner's height is 15% of its width, kept within 50..90 dp; an inline one is
// also kept within its maxHeight.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, adaptiveHeight(width));
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, Math.min(maxHeight, adaptiveHeight(width)));
    }

    private static int adaptiveHeight(int width) {
        return Math.max(50, Math.min(90, Math.round(width * 0.15f)));
    }

    @Override
    public String toString() {
        return width + "x" + height + "_as";
    }
}
