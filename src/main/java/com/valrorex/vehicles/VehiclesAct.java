/*
 * Shows a menu of seven vehicle tiles, each of which opens its own detail activity. Every tap
 * first goes through InterstitialAdManager.loadInterstitial, and the detail screen starts only
 * from the callback's onComplete. onCreate may also show a feedback dialog, which depends on a
 * random draw and the shared StartScreen.fromTips flag. onBackPressed sets that flag. The screen
 * also loads an adaptive banner when online and reports lifecycle events to AppMetrica. onDestroy
 * frees the AdView when one exists.
 */
package com.valrorex.vehicles;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valrorex.freeDiamonds.StartScreen;
import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.AdHelper;
import com.dorvetia.emote.ffdiamond.BaseActivity;
import com.dorvetia.emote.ffdiamond.ButtonAnimator;
import com.dorvetia.emote.ffdiamond.FeedbackDialog;
import com.dorvetia.emote.ffdiamond.InterstitialAdManager;
import com.dorvetia.emote.ffdiamond.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.yandex.metrica.YandexMetrica;

import java.util.Random;

public class VehiclesAct extends BaseActivity {
    public FrameLayout frameLayout;
    public ImageView backButton;
    public LinearLayout google_banner;
public RelativeLayout sportsCarLayout, monsterCarLayout, motoLayout, amphibianLayout, militaryJeepLayout, tukTukLayout, vanLayout;
public AdView adView;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so closing this menu depends on interstitialManager.
        interstitialManager.handleBackPressed();
        // Sets the static flag on StartScreen, so code that reads StartScreen.fromTips sees it as
        // true after this back press. The feedback check in onCreate also reads it.
        StartScreen.fromTips=true;
        YandexMetrica.reportEvent("Vehicles_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicles);
        YandexMetrica.reportEvent("Vehicles_onCreate");
        // nextInt(4) returns 0 to 3, so the draw matches 2 about one time in four. The dialog
        // appears only if fromTips is also true. The draw is taken on every creation, even when
        // the flag is false.
        if (new Random().nextInt(4) == 2 && StartScreen.fromTips)
        FeedbackDialog.showFeedbackDialog(this);

        sportsCarLayout = findViewById(R.id.sports_car);
        monsterCarLayout = findViewById(R.id.monster_car);
        motoLayout = findViewById(R.id.moto);
        amphibianLayout = findViewById(R.id.ambhibian);
        militaryJeepLayout = findViewById(R.id.militry_jeep);
        tukTukLayout = findViewById(R.id.tuk_tuk);
        vanLayout = findViewById(R.id.van);
        backButton = findViewById(R.id.back);

        // Each tile is passed to ButtonAnimator.animate before its click listener is set.
        ButtonAnimator.animate(sportsCarLayout);
        ButtonAnimator.animate(monsterCarLayout);
        ButtonAnimator.animate(motoLayout);
        ButtonAnimator.animate(amphibianLayout);
        ButtonAnimator.animate(militaryJeepLayout);
        ButtonAnimator.animate(tukTukLayout);
        ButtonAnimator.animate(vanLayout);

        frameLayout = findViewById(R.id.frame);
        // When offline, no AdView is built and adView stays null until onDestroy.
        if(AdConfig.isOnline(this)) {
            google_banner = findViewById(R.id.google_banner);
            adView = new AdView(this);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(google_banner, adView);
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float density = outMetrics.density;
            float adWidthPixels = outMetrics.widthPixels;
            // The width is converted from pixels to dp for the adaptive size call. For example,
            // 1080 px at density 2.625 gives 411.43, which the cast truncates to 411.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            // The unit id and size are set earlier because the ads SDK needs both before loadAd.
            adView.loadAd(adRequest);

        }
        // This makes the on-screen back arrow behave like the system back key, including the
        // fromTips update and the event.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Setting OnClickListeners for each layout
        sportsCarLayout.setOnClickListener(v -> InterstitialAdManager.loadInterstitial(VehiclesAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
            @Override
            public void onComplete() {
                // VehiclesAct.this is needed because plain this would refer to the anonymous
                // callback, not the activity.
                startActivity(new Intent(VehiclesAct.this, SportsCar.class));
            }
        }));

        // Same pattern as the sports car tile, but opens MonsterCar.
        monsterCarLayout.setOnClickListener(v ->InterstitialAdManager.loadInterstitial(VehiclesAct.this,AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
            @Override
            public void onComplete() {
                startActivity(new Intent(VehiclesAct.this, MonsterCar.class));
            }
        }));

        // Same pattern, but opens MotoAct.
        motoLayout.setOnClickListener(v -> InterstitialAdManager.loadInterstitial(VehiclesAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {

            @Override
            public void onComplete() {
                startActivity(new Intent(VehiclesAct.this, MotoAct.class));
            }
        }));

        // Same pattern, but opens AmphibianAct.
        amphibianLayout.setOnClickListener(v -> InterstitialAdManager.loadInterstitial(VehiclesAct.this,AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {

            @Override
            public void onComplete() {
                startActivity(new Intent(VehiclesAct.this, AmphibianAct.class));
            }
        }));

        // Same pattern, but opens MilitaryJeepAct.
        militaryJeepLayout.setOnClickListener(v -> InterstitialAdManager.loadInterstitial(VehiclesAct.this,AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {

            @Override
            public void onComplete() {
                startActivity(new Intent(VehiclesAct.this, MilitaryJeepAct.class));
            }
        }));

        // Same pattern, but opens TukTukAct.
        tukTukLayout.setOnClickListener(v ->InterstitialAdManager.loadInterstitial(VehiclesAct.this,AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {

            @Override
            public void onComplete() {
                startActivity(new Intent(VehiclesAct.this, TukTukAct.class));
            }
        }));

        // Same pattern, but opens VanCar.
        vanLayout.setOnClickListener(v ->InterstitialAdManager.loadInterstitial(VehiclesAct.this,AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {

            @Override
            public void onComplete() {
                startActivity(new Intent(VehiclesAct.this, VanCar.class));
            }
        }));

    }

    @Override
    public void onDestroy() {
        // adView is null if this screen was created offline, so destroy runs only for a banner
        // that was actually built.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("Vehicles_Destroy");

    }

}
