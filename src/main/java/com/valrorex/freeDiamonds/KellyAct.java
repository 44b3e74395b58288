/*
 * Shows the activity_kelly content screen with an adaptive banner ad, loaded only when
 * AdConfig.isOnline is true, and a back button. Here the banner is set up before the back button
 * is looked up. Back presses, from the icon or the system key, go to the inherited
 * interstitialManager. onDestroy frees the banner if one was made, and onCreate, back and destroy
 * each report a YandexMetrica event.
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

public class KellyAct extends BaseActivity {
    public LinearLayout bannerLayout;
    /**
     * Created only in the online branch of onCreate, so it can be null when onDestroy runs.
     */
    public AdView bannerAdView;
    public FrameLayout frameLayout;
    public ImageView backButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kelly);
        YandexMetrica.reportEvent("KellyAct_onCreate");
        frameLayout = findViewById(R.id.frame);
        if (AdConfig.isOnline(KellyAct.this)) {
        bannerLayout = findViewById(R.id.google_banner);
        bannerAdView = new AdView(this);
        bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);
        // The ad size is applied after the request is built but before loadAd, because the view
        // needs a size before it loads.
        AdRequest adRequest = AdHelper.buildAdRequest(bannerLayout, bannerAdView);
            DisplayMetrics displayMetrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Pixels over density gives dp, cut down by the int cast: for example, 720 px at
            // density 2.0 gives 360 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
        // The banner takes the adaptive size for that width.
        bannerAdView.setAdSize(adSize);
        bannerAdView.loadAd(adRequest);
        }
        backButton = findViewById(R.id.back);
        // Routes the icon through onBackPressed so it behaves the same as the hardware back key.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Without super.onBackPressed, leaving this screen is up to interstitialManager.
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("KellyAct_Back");
    }
    @Override
    public void onDestroy() {
        // The null check covers the offline case, where no AdView was ever created.
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("KellyAct_Destroy");
    }
}
