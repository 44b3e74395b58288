/*
 * Shows a single weapon page from activity_gun_an and, only when the device is online, loads an
 * anchored adaptive banner into google_banner. The back image and the system back key both end in
 * interstitialManager.handleBackPressed(). The only YandexMetrica event sent here is the one in
 * onCreate. onDestroy releases the banner view when onCreate created it.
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

public class GunAN extends BaseActivity {

    public ImageView back;
    public LinearLayout bannerContainer;
    public AdView mAdView;
    public FrameLayout mainNativeFrame;

    @Override
    public void onBackPressed() {
        // There is no call to super, so whether back leaves this screen rests on
        // handleBackPressed().
        interstitialManager.handleBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gun_an);

        YandexMetrica.reportEvent("GunAN_onCreate");

        back=findViewById(R.id.back);
        mainNativeFrame=findViewById(R.id.frame);

        if (AdConfig.isOnline(GunAN.this)) {

            bannerContainer = findViewById(R.id.google_banner);
            mAdView = new AdView(GunAN.this);
            mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, mAdView);

            // Determine current display size
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // The adaptive size call takes dp, not pixels. For example, 720 px at density 2.0
            // becomes 360 dp, and the int cast drops any fraction.
            int adWidth = (int) (widthPixels / density);
            // Step 2 - Create an ad size and pass the width.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(GunAN.this, adWidth);
            mAdView.setAdSize(adSize);
            mAdView.loadAd(adRequest);

        }

        // Routes on-screen back taps through onBackPressed so they get the same interstitial
        // handling as the system back key.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onDestroy() {
        if (mAdView != null) {
            // mAdView is null when onCreate ran offline, hence the check. The banner is destroyed
            // before super.onDestroy() runs.
            mAdView.destroy();
        }
        super.onDestroy();
    }
}
