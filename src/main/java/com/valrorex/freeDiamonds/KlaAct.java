/*
 * Shows the activity_kla content screen with a back button and, when online, an anchored adaptive
 * banner ad. Back presses from the icon or the system key go through onBackPressed to the
 * interstitialManager from BaseActivity. onDestroy destroys the banner if it exists. Beyond
 * creation, back and destroy, this screen also reports a YandexMetrica event on each pause.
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

public class KlaAct extends BaseActivity {
    public LinearLayout bannerLayout;
    /**
     * Left null when AdConfig.isOnline was false in onCreate, and onDestroy relies on that null
     * check.
     */
    public AdView bannerAdView;
    public FrameLayout frameLayout;
    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kla);
        YandexMetrica.reportEvent("KlaAct_onCreate");
        backButton = findViewById(R.id.back);
        // The icon reuses onBackPressed, so it gets the same interstitial handling and analytics
        // event as the system back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        frameLayout = findViewById(R.id.frame);
        if (AdConfig.isOnline(KlaAct.this)) {
        bannerLayout = findViewById(R.id.google_banner);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);
        // The request comes from AdHelper using the container and the view, while size and unit id
        // are set on the view before loadAd.
        AdRequest adRequest = AdHelper.buildAdRequest(bannerLayout, bannerAdView);
            DisplayMetrics displayMetrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Dividing widthPixels by density converts to dp, and the int cast drops the fraction:
            // 1440 px at density 3.5 gives 411.4, so 411 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            // The banner takes the adaptive size for that width.
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is skipped, so interstitialManager decides what back does.
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("KlaAct_Back");
    }
    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("KlaAct_Destroy");
    }
    @Override
    public void onPause() {
        // super.onPause runs first, and the analytics event follows it on every pause.
        super.onPause();
        YandexMetrica.reportEvent("KlaAct_onPause");
    }
}
