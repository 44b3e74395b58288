/*
 * Shows one weapon page from activity_gun_scar. If the device is online, it loads an anchored
 * adaptive banner into google_banner, sized from the display width in dp. onBackPressed serves the
 * back image and the system key alike and defers to interstitialManager. onDestroy frees the
 * banner when one exists. YandexMetrica logs create, back and destroy.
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

public class GunScar extends BaseActivity {

    public ImageView back;
    public LinearLayout bannerContainer;
    /**
     * Only assigned in the online branch, so it may stay null.
     */
    public AdView mAdView;
    public FrameLayout mainNativeFrame;

    /**
     * super is not called, so back alone does not finish the activity here; interstitialManager.handleBackPressed() controls
     * the exit.
     */
    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        // This runs after handleBackPressed returns, so each back press logs GunScar_Back.
        YandexMetrica.reportEvent("GunScar_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_scar);
        YandexMetrica.reportEvent("GunScar_onCreate");

        back=findViewById(R.id.back);
        // Taps on the back image go through onBackPressed, giving them the same interstitial
        // handling.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mainNativeFrame=findViewById(R.id.frame);

        if (AdConfig.isOnline(this)) {

            bannerContainer = findViewById(R.id.google_banner);
            mAdView = new AdView(GunScar.this);
            mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, mAdView);

            // Determine current display size
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // dp width for the adaptive size. For example, 1440 px at density 4.0 gives exactly
            // 360.
            int adWidth = (int) (widthPixels / density);
            // Step 2 - Create an ad size and pass the width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GunScar.this, adWidth);
            mAdView.setAdSize(adSize);
            // Both unit id and size are set above, as an AdView requires before loadAd.
            mAdView.loadAd(adRequest);

        }

    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Offline creation leaves mAdView null, hence the check before destroy and before
            // super.onDestroy().
            mAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("GunScar_Destroy");
    }
}
