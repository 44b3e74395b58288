// Stand-in for the Google Mobile Ads SDK's AdView: only the members this app calls. A banner slot
// that StandIn answers; a delivered banner takes its ad size on screen, a failed one stays empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        if (this.adSize != null) {
            throw new IllegalStateException("The ad size can only be set once on AdView.");
        }
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** The listener is read when the answer comes, so one set after this call still hears it. */
    public void loadAd(AdRequest request) {
        if (adUnitId == null || adSize == null) {
            throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
        }
        StandIn.answer(new Runnable() {
            @Override
            public void run() {
                if (destroyed) {
                    return;
                }
                float density = getResources().getDisplayMetrics().density;
                setMinimumWidth(Math.round(adSize.width * density));
                setMinimumHeight(Math.round(adSize.height * density));
                requestLayout();
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        }, error -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    /** Releases the banner: an answer that comes later no longer reaches it or its listener. */
    public void destroy() {
        destroyed = true;
        adListener = null;
        removeAllViews();
    }
}
