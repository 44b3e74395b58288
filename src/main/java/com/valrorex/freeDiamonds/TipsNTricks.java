/*
 * Shows the tips screen and, one time in four, opens a feedback dialog if the user has already
 * left this screen once since StartScreen was last created. Leaving through back sets
 * StartScreen.fromTips, which StartScreen clears in its own onCreate. The banner is created only
 * when AdConfig.isOnline is true and is destroyed in onDestroy.
 */
package com.valrorex.freeDiamonds;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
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

/**
 * Tips screen. It may show a feedback dialog on entry and, when AdConfig.isOnline allows it,
 * requests one width-fit banner.
 */
public class TipsNTricks extends BaseActivity {
    public AdView adView;public ImageView backButton;
    public LinearLayout google_banner;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; closing depends on the inherited interstitialManager.
        interstitialManager.handleBackPressed();
        // Marks that tips was left once; the next entry can then roll for the feedback dialog.
        StartScreen.fromTips = true;
        YandexMetrica.reportEvent("TipsNTrick_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_ntricks);
        YandexMetrica.reportEvent("TipsNTrick_onCreate");
        Random random = new Random();
        // nextInt(4) yields 0 to 3, so the check rand == 2 passes with probability one in four,
        // and only when fromTips is also true.
        int rand = random.nextInt(4);
        if(rand == 2 && StartScreen.fromTips){
            FeedbackDialog.showFeedbackDialog(this);
        }

        backButton = findViewById(R.id.back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        google_banner = findViewById(R.id.google_banner);
        if (AdConfig.isOnline(this)) {
            adView = new AdView(this);
            adView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest request = AdHelper.buildAdRequest(google_banner, adView);
            DisplayMetrics metrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Screen width in dp, truncated: 1080 pixels at density 2.75 gives 392.
            int adWidth = (int) (metrics.widthPixels / metrics.density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);
            adView.loadAd(request);
        }
    }

    @Override
    public void onDestroy() {
        // adView is null after an offline start because it is only created in the online branch.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("TipsNTrick_Destroy");
    }
}
