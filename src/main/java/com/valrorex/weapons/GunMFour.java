/*
 * Shows one weapon page from activity_gun_mfour and, when online, a screen-wide anchored adaptive
 * banner in google_banner. onCreate finds the views, wires back and builds the banner.
 * onBackPressed passes control to interstitialManager. onDestroy frees the banner. YandexMetrica
 * events carry the GunMFou prefix for create, back and destroy.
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

public class GunMFour extends BaseActivity {

    public ImageView back;
    public LinearLayout bannerContainer;
    /**
     * Null when onCreate ran offline, so onDestroy has to check it before freeing.
     */
    public AdView mAdView;
    public FrameLayout mainNativeFrame;

    /**
     * Not calling super means back does not finish the activity here; interstitialManager.handleBackPressed() handles the
     * exit.
     */
    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        // Logged after handleBackPressed returns, for both the system key and the back image.
        YandexMetrica.reportEvent("GunMFou_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_mfour);
        YandexMetrica.reportEvent("GunMFou_onCreate");

        back=findViewById(R.id.back);
        // The back image uses the same onBackPressed path as the hardware or gesture back.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        mainNativeFrame=findViewById(R.id.frame);

        if (AdConfig.isOnline(GunMFour.this)) {

            bannerContainer = findViewById(R.id.google_banner);
            mAdView = new AdView(GunMFour.this);
            mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, mAdView);

            // Determine current display size
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Gives dp for the adaptive size. For example, 1080 px at density 2.625 gives 411.43,
            // so adWidth is 411.
            int adWidth = (int) (widthPixels / density);
            // Step 2 - Create an ad size and pass the width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GunMFour.this, adWidth);
            mAdView.setAdSize(adSize);
            // Size and unit id are set before this call, which an AdView needs in order to load.
            mAdView.loadAd(adRequest);


        }
    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // Skipped when offline, since mAdView was never assigned. Otherwise the banner is
            // destroyed before super runs.
            mAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("GunMFou_Destroy");
    }
}
