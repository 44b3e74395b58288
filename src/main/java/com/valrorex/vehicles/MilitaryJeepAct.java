/*
 * Shows the military jeep detail screen and reports its creation, back and destroy events to
 * AppMetrica. While online, onCreate builds an AdView, sizes it as an adaptive banner from the
 * display width in dp, and loads it. The view is held in a field that onDestroy frees. Back
 * presses from the on-screen button and from the system both go to the inherited
 * interstitialManager instead of the superclass.
 */
package com.valrorex.vehicles;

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

public class MilitaryJeepAct extends BaseActivity {
    public FrameLayout frameLayout;
    public ImageView backButton;
    public LinearLayout google_banner;
    public AdView adView;
    @Override
    public void onBackPressed() {
        // The superclass back handling is not invoked, so leaving the screen is up to
        // interstitialManager.
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("Military_back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_military_jeep);
        YandexMetrica.reportEvent("Military_onCreate");
        backButton =findViewById(R.id.back);
        // Routes the on-screen back button through onBackPressed, so both back paths behave alike.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        frameLayout = findViewById(R.id.frame);
        // If the device is offline, adView is never created and remains null for onDestroy.
        if(AdConfig.isOnline(this)) {
            google_banner = findViewById(R.id.google_banner);
            adView = new AdView(this);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            // AdHelper.buildAdRequest receives the banner container and the AdView, and its
            // returned request is the one loaded below.
            AdRequest adRequest = AdHelper.buildAdRequest(google_banner, adView);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // The screen width in pixels is divided by density to get dp, then truncated. For
            // example, 720 px at density 2.0 gives 360 dp.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // The load happens last, after the unit id and adaptive size are set, because the ads
            // SDK needs both first.
            adView.loadAd(adRequest);
        }
    }

    @Override
    public void onDestroy() {
        // This check handles the offline case, where no AdView was created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("Military_Destroy");
    }


}
