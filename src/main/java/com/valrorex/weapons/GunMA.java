/*
 * Shows one weapon page from activity_gun_ma. Online, it requests an anchored adaptive banner into
 * google_banner, with its width taken from the display metrics. A tap on the back image and the
 * system back key both reach interstitialManager.handleBackPressed(). onDestroy releases the
 * banner view if onCreate made it. YandexMetrica records create and back.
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

public class GunMA extends BaseActivity {

    public ImageView back;
    public LinearLayout bannerContainer;
    /**
     * Set only when onCreate finds the device online, so null is a normal value.
     */
    public AdView mAdView;
    public FrameLayout mainNativeFrame;

    /**
     * super is not called, so this override alone never finishes the activity. The exit is up to
     * interstitialManager.handleBackPressed().
     */
    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        // Sent once handleBackPressed returns, on each back press from the key or the back image.
        YandexMetrica.reportEvent("GunMA_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_ma);
        YandexMetrica.reportEvent("GunMA_onCreate");

        back=findViewById(R.id.back);
        // Routing the tap through onBackPressed keeps one exit path for both back sources.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mainNativeFrame=findViewById(R.id.frame);

        if (AdConfig.isOnline(GunMA.this)) {

            bannerContainer = findViewById(R.id.google_banner);
            mAdView = new AdView(GunMA.this);
            mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, mAdView);

            // Determine current display size
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Pixels are divided by density to get dp. For example, 800 px at density 1.5 gives
            // 533.33, which the int cast truncates to 533.
            int adWidth = (int) (widthPixels / density);
            // Step 2 - Create an ad size and pass the width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GunMA.this, adWidth);
            mAdView.setAdSize(adSize);
            // The AdView takes its size before loading, as loadAd requires both size and unit id.
            mAdView.loadAd(adRequest);

        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // The guard is needed because offline creation never assigns mAdView.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
