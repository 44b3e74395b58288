/*
 * Runs the entry screen. onCreate requests an inline adaptive banner, which falls back once to a
 * backup unit, and a medium-rectangle ad. It also ensures an app-open ad manager exists, shows the
 * start button after five seconds, and wires start, share and rate actions. Start loads an
 * interstitial and opens MainScreen only from its completion callback. The static fromTips flag is
 * cleared here and set by TipsNTricks, so the two screens share it to decide whether feedback may
 * be shown.
 */
package com.valrorex.freeDiamonds;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorex.AdsData.AppOpenMgrFree;
import com.valrorex.AdsData.ApplicationInfoFree;
import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.AdHelper;
import com.dorvetia.emote.ffdiamond.BaseActivity;
import com.dorvetia.emote.ffdiamond.ButtonAnimator;
import com.dorvetia.emote.ffdiamond.InterstitialAdManager;
import com.dorvetia.emote.ffdiamond.R;
import com.dorvetia.emote.ffdiamond.StartScreenAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.yandex.metrica.YandexMetrica;

public class StartScreen extends BaseActivity {
    public ImageView startAppButton;
    public RelativeLayout shareButton, rateButton;
    public ProgressBar loader;
    /**
     * Static and shared with TipsNTricks, which sets it when leaving and reads it on entry;
     * onCreate here resets it to false.
     */
    public static boolean fromTips = false;
    public LinearLayout google_banner, bannerLayout;
    public TextView bannerText;
    /**
     * Ensures that a failed banner load falls back to the backup unit at most once; nothing shown
     * resets it for this instance.
     */
    public boolean adRetried = false;


    /**
     * Builds a fresh AdView into bannerLayout on each call. A first failure calls this method
     * again with the backup unit, and a second failure stops because adRetried is already true.
     */
    public void loadBanner(String adUnitId) {
        AdView adView = new AdView(this);
        adView.setAdUnitId(adUnitId);
        AdRequest request = AdHelper.buildAdRequest(bannerLayout, adView);
        DisplayMetrics metrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        // Inline adaptive size with the screen width in dp and a maximum height of 100 dp; 1080
        // pixels at density 3.0 gives width 360.
        adView.setAdSize(AdSize.getInlineAdaptiveBannerAdSize(adWidth, 100));
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Clearing bannerText after a load leaves the text visible only while no banner
                // has loaded.
                bannerText.setText("");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // retry once with the backup ad unit
                if (!adRetried) {
                    adRetried = true;
                    loadBanner(AdConfig.backupBannerAdUnitId);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        // finishAffinity closes this activity and those below it with the same affinity, so back
        // from here ends the app's task rather than returning anywhere.
        finishAffinity();
        YandexMetrica.reportEvent("StartScreen_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_screen);
        // Resets the shared showing flag on AppOpenMgrFree each time this screen is created.
        AppOpenMgrFree.showing = false;
        // Leaving this screen open with fromTips false means TipsNTricks skips its feedback dialog
        // until the user has backed out of tips once.
        fromTips = false;

        bannerLayout = findViewById(R.id.ll_banner);
        bannerText = findViewById(R.id.banner_txt);
        google_banner = findViewById(R.id.google_banner);

        loadBanner(AdConfig.bannerAdUnitId);

        // A second, separate ad in google_banner at a fixed medium-rectangle size; its load events
        // go to StartScreenAdListener with this activity.
        AdView adView = new AdView(this);
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        AdRequest request = AdHelper.buildAdRequest(google_banner, adView);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.loadAd(request);
        adView.setAdListener(new StartScreenAdListener(this));

        YandexMetrica.reportEvent("StartScreen_onCreate");
        // A manager is created only when no app-open ad is held and the application instance is
        // set; a null instance skips it.
        if (AppOpenMgrFree.ad == null) {
            ApplicationInfoFree app = ApplicationInfoFree.instance;
            if (app != null) new AppOpenMgrFree(app);
        }

        startAppButton = findViewById(R.id.startApp);
        loader = findViewById(R.id.loader);
        ButtonAnimator.animate(startAppButton);

        Handler handler = new Handler();
        // After 5000 ms the start button is shown and the loader hidden, so start cannot be
        // pressed before that delay.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startAppButton.setVisibility(View.VISIBLE);
                loader.setVisibility(View.GONE);
            }
        }, 5000);

        startAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainScreen opens only in onComplete, so navigation waits for the interstitial
                // manager to finish its flow.
                InterstitialAdManager.loadInterstitial(StartScreen.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(StartScreen.this, MainScreen.class);
                        startActivity(intent);
                    }
                });
            }
        });

        shareButton = findViewById(R.id.shareApp);
        ButtonAnimator.animate(shareButton);
        rateButton = findViewById(R.id.rateUs);
        ButtonAnimator.animate(rateButton);

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.reportEvent("StartScreen_share");
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The store page address is built from getPackageName, so it follows the installed
                // package id.
                intent.putExtra(Intent.EXTRA_TEXT, "Get guide to earn free rewards: \n\n" + "https://play.google.com/store/apps/details?id=" + getPackageName());
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                startActivity(Intent.createChooser(intent, "Share Using"));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YandexMetrica.reportEvent("StartScreen_rate");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens the same store page built from the package name with ACTION_VIEW for
                // rating.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        YandexMetrica.reportEvent("StartScreen_Destroy");
    }
}
