/*
 * Shows one weapon page from activity_gun_famas. When the device is online, it loads an anchored
 * adaptive banner into google_banner. onCreate sets up the views and the banner, onBackPressed
 * takes both back paths, and onDestroy frees the banner if one exists. YandexMetrica logs create
 * and back here.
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

public class GunFamas extends BaseActivity {

    public ImageView back;
    public LinearLayout bannerContainer;
    /**
     * Assigned only inside the online branch of onCreate, so it can be null for the whole life of
     * the activity.
     */
    public AdView mAdView;
    public FrameLayout mainNativeFrame;

    /**
     * super is not called, so the activity is not finished here. interstitialManager.handleBackPressed() decides what
     * happens next.
     */
    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        // This runs after handleBackPressed returns, so each back press (key or image) logs
        // GunFamas_onBack.
        YandexMetrica.reportEvent("GunFamas_onBack");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_famas);

        YandexMetrica.reportEvent("GunFamas_onCreate");

        back=findViewById(R.id.back);
        // The image click reuses onBackPressed instead of duplicating the interstitial handling.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mainNativeFrame=findViewById(R.id.frame);

        if (AdConfig.isOnline(GunFamas.this)) {
            bannerContainer = findViewById(R.id.google_banner);
            mAdView = new AdView(GunFamas.this);
            mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, mAdView);

            // Determine current display size
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Width in dp for the adaptive size. For example, 1440 px at density 3.5 gives 411.43,
            // cut to 411 by the cast.
            int adWidth = (int) (widthPixels / density);
            // Step 2 - Create an ad size and pass the width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GunFamas.this, adWidth);
            mAdView.setAdSize(adSize);
            mAdView.loadAd(adRequest);

        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // The null check covers offline launches, where no AdView was created.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
