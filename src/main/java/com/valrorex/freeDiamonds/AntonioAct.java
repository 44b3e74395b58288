/*
 * Shows one character's detail screen from activity_antonio and logs creation, pauses, back
 * presses and destruction to YandexMetrica under the Antonio_ prefix. When AdConfig.isOnline
 * returns true, it also requests an anchored adaptive banner that fills the screen width. Both the
 * back arrow and the hardware back key end in onBackPressed, which defers to the inherited
 * interstitialManager. The AdView made in onCreate is released in onDestroy.
 */
package com.valrorex.freeDiamonds;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.AdHelper;
import com.dorvetia.emote.ffdiamond.BaseActivity;
import com.dorvetia.emote.ffdiamond.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.yandex.metrica.YandexMetrica;

public class AntonioAct extends BaseActivity {
    public ImageView backButton;
    /**
     * Only assigned inside the online branch of onCreate, so it can be null for the whole life of
     * the activity.
     */
    public AdView adView;
    public LinearLayout bannerContainer;
    public FrameLayout frameLayout;


    /**
     * super.onBackPressed() is not called here, so back does nothing by default. Whatever happens
     * next comes from interstitialManager.handleBackPressed().
     */
    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("Antonio_Back");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antonio);

        YandexMetrica.reportEvent("Antonio_onCreate");

        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Calling onBackPressed, rather than finishing the activity here, keeps the arrow
                // on the interstitialManager path and logs Antonio_Back.
                onBackPressed();
            }
        });

        frameLayout = findViewById(R.id.frame);
        // Check if banner ads are enabled
        if (AdConfig.isOnline(this)) {
            // Banner Ad setup
            bannerContainer = findViewById(R.id.google_banner);
            adView = new AdView(this);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);

            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, adView);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);


            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Converts the screen width from pixels to dp, truncating any fraction: 720 px at
            // density 2.0 gives exactly 360, and 1440 px at 3.5 gives 411.4, then 411.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);

            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            // The null check covers the offline case, where onCreate never built an AdView.
            adView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("Antonio_Destroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        YandexMetrica.reportEvent("Antonio_onPause");
    }
}
