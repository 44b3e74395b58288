/*
 * Shows the activity_maxim content screen with a back button and an anchored adaptive banner ad,
 * which is requested only when AdConfig.isOnline is true. Both the icon and the system back key go
 * through onBackPressed to the inherited interstitialManager. onDestroy releases the banner if it
 * was made. Creation, back, destroy and each pause report separate YandexMetrica events.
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

public class MaximAct extends BaseActivity {
    public LinearLayout bannerLayout;
    /**
     * Created only in the online branch, so it stays null offline, and onDestroy checks for that.
     */
    public AdView bannerAdView;
    public FrameLayout frameLayout;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maxim);
        YandexMetrica.reportEvent("MaximAct_onCreate");
        backButton = findViewById(R.id.back);
        // The icon calls onBackPressed, which gives it the same interstitial handling and
        // analytics event as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        frameLayout = findViewById(R.id.frame);
        if (AdConfig.isOnline(MaximAct.this)) {
        bannerLayout = findViewById(R.id.google_banner);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);
        // AdHelper builds the request from the container and the view, and the size must be set on
        // the view before loadAd.
        AdRequest adRequest = AdHelper.buildAdRequest(bannerLayout, bannerAdView);
            DisplayMetrics displayMetrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // widthPixels divided by density gives dp, cut down by the int cast: for example 1080
            // px at density 3.0 gives 360 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            // The banner takes the adaptive size for the width above.
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing the screen is left to interstitialManager.
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("MaximAct_Back");
    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("MaximAct_Destroy");
    }

    @Override
    public void onPause() {
        // The pause event is reported after super.onPause, once for every pause.
        super.onPause();
        YandexMetrica.reportEvent("MaximAct_onPause");
    }
}
