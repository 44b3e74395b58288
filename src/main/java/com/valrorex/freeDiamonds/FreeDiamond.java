/*
 * Shows the activity_free_diamond screen, which may open FeedbackDialog on creation, and loads an
 * anchored adaptive banner when AdConfig.isOnline allows it. Creation, pauses, back presses and
 * destruction are reported to YandexMetrica under the FreeDiamond_ prefix. This screen shares the
 * static flag StartScreen.fromTips with CharactersAct. Any back press here sets the flag, and the
 * feedback roll requires it. Both the on-screen arrow and the hardware key reach onBackPressed,
 * which hands control to the inherited interstitialManager.
 */
package com.valrorex.freeDiamonds;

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
import com.dorvetia.emote.ffdiamond.FeedbackDialog;
import com.dorvetia.emote.ffdiamond.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.yandex.metrica.YandexMetrica;

import java.util.Random;

public class FreeDiamond extends BaseActivity {
    public ImageView backButton;
    /**
     * Stays null if AdConfig.isOnline was false when onCreate ran.
     */
    public AdView adView;
    public LinearLayout bannerContainer;
    public FrameLayout frameLayout;

    /**
     * super.onBackPressed() is not called here, so back does nothing by default. Whatever happens
     * next comes from interstitialManager.handleBackPressed().
     */
    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        // Set on every back press, including the hardware key, because both paths land in this
        // method. The next feedback roll here or in CharactersAct then depends only on the random
        // number.
        StartScreen.fromTips = true;
        YandexMetrica.reportEvent("FreeDiamond_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_diamond);

        YandexMetrica.reportEvent("FreeDiamond_onCreate");

        backButton = findViewById(R.id.back);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Random r = new Random();
        // nextInt(4) returns 0 to 3, so ran == 2 is about a one-in-four chance per creation.
        int ran = r.nextInt(4);


        // The dialog needs both the roll and StartScreen.fromTips. With the flag false, as when no
        // back press has set it, the dialog does not appear.
        if (ran == 2 && StartScreen.fromTips) {
            FeedbackDialog.showFeedbackDialog(FreeDiamond.this);
        }


        frameLayout = findViewById(R.id.frame);
        // Check if banner ads are enabled
        if (AdConfig.isOnline(this)) {
            // Banner Ad setup
            bannerContainer = findViewById(R.id.google_banner);
            adView = new AdView(this);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);

            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, adView);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);


            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // Pixel width over density gives dp, with the fraction dropped: 1080 px at density
            // 2.75 gives 392.7, then 392.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);

            // Unit id and size are both set above because the AdView needs them before loadAd.
            adView.loadAd(adRequest);
        }

    }

    @Override
    public void onDestroy() {
        // Releases the banner only if the online branch created one, then lets the base class
        // finish destroying the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("FreeDiamond_Destroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        YandexMetrica.reportEvent("FreeDiamond_onPause");
    }
}
