/*
 * Shows one weapon page from activity_gun_ak. When AdConfig.isOnline reports a connection, it also
 * puts an adaptive Google banner, sized to the screen width, into google_banner. The back image
 * and the system back key both go through onBackPressed. onDestroy frees the banner if onCreate
 * made one. YandexMetrica events mark create, back and destroy.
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

public class GunAK extends BaseActivity {

    public ImageView back;
    public LinearLayout bannerContainer;
    /**
     * Null unless onCreate ran online, so onDestroy checks for null before freeing it.
     */
    public AdView mAdView;
    public FrameLayout mainNativeFrame;

    /**
     * super.onBackPressed() is not called, so the system back action does not finish this activity
     * here. Leaving depends on what interstitialManager.handleBackPressed() does.
     */
    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("GunAK_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_ak);

        YandexMetrica.reportEvent("GunAK_onCreate");

         back=findViewById(R.id.back);
         // The back image calls onBackPressed, so a tap and the system back key take the same path
         // and both log GunAK_Back.
         back.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 onBackPressed();
             }
         });

        mainNativeFrame=findViewById(R.id.frame);

        if (AdConfig.isOnline(GunAK.this)) {

            bannerContainer = findViewById(R.id.google_banner);
            mAdView = new AdView(GunAK.this);
            mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, mAdView);

            // Determine current display size
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts physical pixels to dp, which the adaptive size call expects. For example,
            // 1080 px at density 2.75 gives 392.7, which the int cast truncates to 392.
            int adWidth = (int) (widthPixels / density);
            // Step 2 - Create an ad size and pass the width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GunAK.this, adWidth);
            mAdView.setAdSize(adSize);
            // Loading comes last because an AdView needs both its unit id and its size set before
            // loadAd.
            mAdView.loadAd(adRequest);
        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("GunAK_Destroy");
    }
}
