/*
 * Shows the activity_misha content screen with a back button and, when online, an anchored
 * adaptive banner ad. Back presses from either the icon or the system key go to the
 * interstitialManager inherited from BaseActivity. onDestroy destroys the banner when it exists.
 * Back, destroy and pause report YandexMetrica events, but onCreate reports none here.
 */
package com.valrorex.freeDiamonds;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvetia.emote.ffdiamond.R;
import com.dorvetia.emote.ffdiamond.AdHelper;
import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.BaseActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.yandex.metrica.YandexMetrica;

public class MishaAct extends BaseActivity {
    public ImageView backButton;
    public LinearLayout bannerLayout;
    /**
     * Null whenever onCreate ran offline, so onDestroy checks it before calling destroy.
     */
    public AdView bannerAdView;
    public FrameLayout frameLayout;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_misha);
        frameLayout = findViewById(R.id.frame);
        backButton = findViewById(R.id.back);
        // The icon and the hardware back key share one path through onBackPressed.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        if (AdConfig.isOnline(MishaAct.this)) {
        bannerLayout = findViewById(R.id.google_banner);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);
        // The request is built from the container and the view, and setAdSize comes before loadAd
        // because an AdView needs its size before it loads.
        AdRequest adRequest = AdHelper.buildAdRequest(bannerLayout, bannerAdView);
            DisplayMetrics displayMetrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Pixels over density gives dp, and the int cast truncates: 1440 px at density 3.5
            // gives 411.4, so 411 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            // The banner takes the adaptive size for that width.
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // Without a call to super.onBackPressed, interstitialManager decides whether and when this
        // screen closes.
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("MishaAct_Back");
    }
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("MishaAct_Destroy");
    }
    @Override
    public void onPause() {
        // The pause event follows super.onPause and is sent on every pause, not only when the
        // screen is leaving.
        super.onPause();
        YandexMetrica.reportEvent("MishaAct_onPause");
    }
}
