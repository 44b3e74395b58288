/*
 * Shows one content screen from R.layout.activity_hayato with a back button and, when
 * AdConfig.isOnline reports a connection, an anchored adaptive banner ad. onCreate sets up the
 * back button first and the banner after it. The back button calls onBackPressed, which hands
 * control to the interstitialManager inherited from BaseActivity. onDestroy releases the banner,
 * and each of these steps reports its own YandexMetrica event.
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

public class HayatoAct extends BaseActivity {
    public LinearLayout bannerLayout;
    /**
     * Stays null if the device was offline in onCreate, which is why onDestroy checks it before
     * calling destroy.
     */
    public AdView bannerAdView;
    public FrameLayout frameLayout;
    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hayato);
        YandexMetrica.reportEvent("HayatoAct_onCreate");

        backButton = findViewById(R.id.back);
        // The on-screen back icon goes through the same onBackPressed override as the system back
        // key, so both paths share the interstitial handling.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        frameLayout = findViewById(R.id.frame);
        if (AdConfig.isOnline(HayatoAct.this)) {
        bannerLayout = findViewById(R.id.google_banner);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);
        // AdHelper builds the request from the container and the view, and the size is set before
        // loadAd, since an AdView must have its size before it loads.
        AdRequest adRequest = AdHelper.buildAdRequest(bannerLayout, bannerAdView);
            DisplayMetrics displayMetrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Width in dp is pixels divided by density, cut down by the int cast: 1080 px at
            // density 2.75 gives 392.7, so 392 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        // The banner takes the adaptive size for that width.
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so whether the screen closes depends on
        // interstitialManager.
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("HayatoAct_Back");
    }
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("HayatoAct_Destroy");
    }
}
