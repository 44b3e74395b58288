/*
 * Lists seven weapon entries that each open their own Gun detail activity after an interstitial
 * step, along with a back control and an online-only adaptive banner. onCreate finds the views,
 * may show a feedback dialog, animates every entry, wires back, builds the banner, and finally
 * attaches the entry click handlers. Each entry click calls InterstitialAdManager.loadInterstitial
 * and starts the matching activity only inside the callback's onComplete. The static
 * StartScreen.fromTips flag is shared with StartScreen: back sets it to true, and onCreate reads
 * it before showing the dialog.
 */
package com.valrorex.weapons;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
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

public class WeaponsAct extends BaseActivity {

    public ImageView back;
    public LinearLayout bannerContainer;
    /**
     * Null when onCreate ran offline, so onDestroy checks it before destroy.
     */
    public AdView mAdView;

    /**
     * The seven tappable entries. Each one maps to exactly one Gun activity in the click handlers
     * below.
     */
    public RelativeLayout an94Item,m4a1Item,akItem,n14Item,gonzaItem,scarItem,famasItem;

    @Override
    public void onBackPressed() {
        interstitialManager.handleBackPressed();
        // Set after handleBackPressed returns, so it becomes true on every back press, whether
        // from the key or the back image.
        StartScreen.fromTips=true;

        YandexMetrica.reportEvent("WeaponsAct_Back");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weapons);

        YandexMetrica.reportEvent("WeaponsAct_onCreate");


        back=findViewById(R.id.back);
        an94Item=findViewById(R.id.an94);
        m4a1Item=findViewById(R.id.m4a1);
        akItem=findViewById(R.id.ak);
        n14Item=findViewById(R.id.n14);
        scarItem=findViewById(R.id.scar);
        gonzaItem=findViewById(R.id.gonza);
        famasItem=findViewById(R.id.famas);

        // Show the feedback dialog on roughly one visit in four
        int randomNumber = new Random().nextInt(4);
        // nextInt(4) yields 0 to 3 with equal odds and only 2 passes. The dialog also needs
        // fromTips to be true, so it shows on at most a quarter of creations, and never while
        // fromTips is false.
        if (randomNumber == 2) {
            if(StartScreen.fromTips){
                FeedbackDialog.showFeedbackDialog(this);
            }
        }

        ButtonAnimator.animate(an94Item);
        ButtonAnimator.animate(m4a1Item);
        ButtonAnimator.animate(akItem);
        ButtonAnimator.animate(n14Item);
        ButtonAnimator.animate(scarItem);
        ButtonAnimator.animate(gonzaItem);
        ButtonAnimator.animate(famasItem);

        // Image taps go through onBackPressed, so they also set fromTips and log WeaponsAct_Back.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Offline, no AdView is made and the banner fields stay null.
        if (AdConfig.isOnline(WeaponsAct.this)) {
            bannerContainer = findViewById(R.id.google_banner);
            mAdView = new AdView(WeaponsAct.this);
            mAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerContainer, mAdView);

            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = AdHelper.getDisplayMetrics(display);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            // Converts pixels to dp for the adaptive size. For example, 1080 px at density 2.75
            // gives 392.7, which the cast truncates to 392.
            int adWidth = (int) (widthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(WeaponsAct.this, adWidth);
            mAdView.setAdSize(adSize);
            mAdView.loadAd(adRequest);
        }

        // Each handler starts its Gun activity only from onComplete, so the screen change waits on
        // InterstitialAdManager calling that callback.
        an94Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(WeaponsAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(WeaponsAct.this, GunAN.class));
                        // Only this entry finishes WeaponsAct after starting its screen. The other
                        // six leave this list in the back stack beneath the new activity.
                        finish();
                    }
                });
            }
        });
        // The remaining entries follow the same pattern: wait for onComplete, then start one Gun
        // activity without finishing this one.
        m4a1Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(WeaponsAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(WeaponsAct.this, GunMA.class));
                    }
                });
            }
        });
        akItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(WeaponsAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(WeaponsAct.this, GunAK.class));
                    }
                });
            }
        });
        n14Item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(WeaponsAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(WeaponsAct.this, GunMFour.class));
                    }
                });
            }
        });
        scarItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(WeaponsAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(WeaponsAct.this, GunScar.class));
                    }
                });
            }
        });
        gonzaItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(WeaponsAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(WeaponsAct.this, GunGonza.class));
                    }
                });
            }
        });
        famasItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(WeaponsAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(WeaponsAct.this, GunFamas.class));
                    }
                });
            }
        });
    }


    @Override
    public void onDestroy() {
        // Frees the banner when one was created. Offline launches skip this because mAdView stays
        // null.
        if (mAdView != null) {
            mAdView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("WeaponsAct_Destroy");
    }
}
