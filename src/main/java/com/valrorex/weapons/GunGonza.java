/*
 * Displays one weapon page from activity_gun_gonza. When AdConfig.isOnline is true, it adds a
 * screen-wide anchored adaptive banner inside google_banner. Both back routes go through
 * onBackPressed, which hands control to interstitialManager and logs an event. onDestroy frees the
 * AdView only if onCreate built it.
 */
package com.valrorex.weapons;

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

public class GunGonza extends BaseActivity {

    public ImageView back;
    public LinearLayout bannerContainer;
    /**
     * Stays null when the device was offline in onCreate, which is why onDestroy tests it.
     */
    public AdView mAdView;
    public FrameLayout mainNativeFrame;


    /**
     * Without a super call, back does not close this activity on its own. The exit is left to
     * interstitialManager.handleBackPressed().
     */
    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        // Logged after handleBackPressed, so every back press that returns from that call records
        // GunGonza_onBack.
        YandexMetrica.reportEvent("GunGonza_onBack");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_gonza);
        YandexMetrica.reportEvent("GunGonza_onCreate");

        back=findViewById(R.id.back);
        // Sends image taps to onBackPressed so both back routes behave alike.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mainNativeFrame=findViewById(R.id.frame);

        if (AdConfig.isOnline(GunGonza.this)) {
            bannerContainer = findViewById(R.id.google_banner);
            mAdView = new AdView(GunGonza.this);
            mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, mAdView);

            // Determine current display size
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The adaptive size needs dp. For example, 1080 px at density 3.0 gives exactly 360
            // dp, and a non-whole result would be truncated by the cast.
            int adWidth = (int) (widthPixels / density);
            // Step 2 - Create an ad size and pass the width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GunGonza.this, adWidth);
            mAdView.setAdSize(adSize);
            // The unit id and size are both set above, which an AdView requires before loadAd.
            mAdView.loadAd(adRequest);

        }

    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Destroyed before super.onDestroy(); skipped when offline left the field null.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
