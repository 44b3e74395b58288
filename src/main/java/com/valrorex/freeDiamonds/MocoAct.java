/*
 * Shows the screen from activity_moco with a back control and, only when AdConfig.isOnline reports
 * a connection, one anchored adaptive banner. onCreate builds the views and the banner, both back
 * paths run through onBackPressed, and onDestroy releases the banner; each step reports its own
 * analytics event.
 */
package com.valrorex.freeDiamonds;

import android.os.Bundle;
import android.util.DisplayMetrics;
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

public class MocoAct extends BaseActivity {
    public AdView adView;
    public LinearLayout google_banner;
    public FrameLayout frame;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // No super.onBackPressed call follows, so leaving this screen depends on what the
        // inherited interstitialManager does.
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("MocoAct_Back");


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moco);
        YandexMetrica.reportEvent("MocoAct_onCreate");

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button reuses onBackPressed so that it gets the same
                // interstitial step and analytics event as the system key.
                onBackPressed();
            }
        });

        frame = findViewById(R.id.frame);

        if (AdConfig.isOnline(this)) {
            google_banner = findViewById(R.id.google_banner);
            adView = new AdView(this);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest request = AdHelper.buildAdRequest(google_banner, adView);
            DisplayMetrics metrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // The banner width is converted from pixels to dp and truncated: for example, 720
            // pixels at density 2.0 gives 360 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    this, (int) (metrics.widthPixels / metrics.density));
            adView.setAdSize(adSize);
            adView.loadAd(request);
        }
    }

    @Override
    public void onDestroy() {
        // The banner exists only if the device was online in onCreate, so adView can be null here.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("MocoAct_Destroy");
    }


}
