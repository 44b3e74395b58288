package com.dorvetia.emote.ffdiamond;

import android.app.Activity;

/**
 * Base of every screen. Back on a screen leaves through the interstitial flow and then closes the
 * screen; the splash uses the plain back.
 */
public class BaseActivity extends Activity {
    public final BackInterstitial interstitialManager = new BackInterstitial();
    public final PlainBack backPressedDispatcher = new PlainBack();

    public class BackInterstitial {
        public void handleBackPressed() {
            InterstitialAdManager.loadInterstitial(BaseActivity.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                @Override
                public void onComplete() {
                    finish();
                }
            });
        }
    }

    public class PlainBack {
        public void onBackPressed() {
            BaseActivity.super.onBackPressed();
        }
    }
}
