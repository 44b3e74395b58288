/*
 * Home screen of the app. When online, it loads a top adaptive banner and a native ad. It sets up
 * five animated buttons, each of which opens another activity only after
 * InterstitialAdManager.loadInterstitial calls onComplete. A popup menu offers privacy, rate and
 * share actions. An exit dialog is built once in onCreate and shown from onBackPressed after a
 * short delay; its buttons cancel through an interstitial, close the whole task, or open the store
 * listing. onDestroy dismisses the dialog if it is showing and destroys the banner.
 */
package com.valrorex.freeDiamonds;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrorex.AdsData.SplashOLaunchAppAds;
import com.valrorex.vehicles.VehiclesAct;
import com.valrorex.weapons.WeaponsAct;
import com.dorvetia.emote.ffdiamond.R;
import com.dorvetia.emote.ffdiamond.AdHelper;
import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.InterstitialAdManager;
import com.dorvetia.emote.ffdiamond.BaseActivity;
import com.dorvetia.emote.ffdiamond.NativeAdListener;
import com.dorvetia.emote.ffdiamond.AdFailureListener;
import com.dorvetia.emote.ffdiamond.ButtonAnimator;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.yandex.metrica.YandexMetrica;

public class MainScreen extends BaseActivity {
    public ImageView popupButton,freeDiamondButton,charactersButton,vehiclesButton,tipsButton,weaponsButton;
    /**
     * Created once in onCreate and reused on every back press, and onBackPressed and onDestroy
     * check it for null and for whether it is showing.
     */
    public Dialog exitDialog;
    public View exitDialogView;
    public LinearLayout bannerLayout,exitBannerLayout;
    /**
     * Null when the device was offline in onCreate, hence the check in onDestroy.
     */
    public AdView bannerAdView;
    public static  final int  defaultIndex = 0;
    public RelativeLayout addLayout;
    public FrameLayout nativeAdFrame;
    public boolean exitPending = false;

    /**
     * Builds a one-shot AdLoader for adKey: NativeAdListener is given this activity and the target
     * frame to receive the loaded ad, and AdFailureListener handles load failures. The ad is
     * requested with a default AdRequest.
     */
    public final void loadNativeAd(FrameLayout frame, String adKey) {
        AdLoader adLoader = new AdLoader.Builder(this, adKey)
                .forNativeAd(new NativeAdListener(MainScreen.this, frame)) // Pass the frame
                .withAdListener(new AdFailureListener(MainScreen.this))
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_screen);
        YandexMetrica.reportEvent("MainScreen_onCreate");


        addLayout = findViewById(R.id.add_lay);
        nativeAdFrame = findViewById(R.id.frame);
        // Like the native ad and the exit-dialog banner below, this banner is requested only when
        // online.
        if (AdConfig.isOnline(MainScreen.this)) {
            bannerLayout = findViewById(R.id.google_banner);
            bannerAdView = new AdView(this);
            bannerAdView.setAdUnitId(AdConfig.bannerAdUnitId);
            AdRequest adRequest = AdHelper.buildAdRequest(bannerLayout, bannerAdView);
            DisplayMetrics displayMetrics = AdHelper.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // The width in dp is pixels over density, cut down by the int cast: 1080 px at density
            // 2.625 gives 411.4, so 411 dp.
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int) (displayMetrics.widthPixels / displayMetrics.density));
            // The banner takes the adaptive size for the screen width.
            bannerAdView.setAdSize(adSize);
            bannerAdView.loadAd(adRequest);
        }
        if (AdConfig.isOnline(MainScreen.this)) {
            // The ad goes into nativeAdFrame, which NativeAdListener receives together with the
            // loader callback.
            loadNativeAd(nativeAdFrame, AdConfig.nativeAdUnitId);
        }
        // The dialog is only built here; it appears later, from onBackPressed.
        exitDialog = new Dialog(this);
        exitDialogView = getLayoutInflater().inflate(R.layout.alert_exit, null);
        exitDialog.setContentView(exitDialogView);
        // The transparent window background lets the alert_exit layout draw its own shape instead
        // of the default dialog frame.
        exitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Taps outside do not close the dialog, but setCancelable(true) still lets the back key
        // dismiss it.
        exitDialog.setCanceledOnTouchOutside(false);
        exitDialog.setCancelable(true);

        TextView btnCancel = exitDialogView.findViewById(R.id.tvNo);
        TextView tvRate = exitDialogView.findViewById(R.id.tvRateUs);
        TextView btnOK = exitDialogView.findViewById(R.id.tvYes);


        // Banner Ad
        exitBannerLayout = exitDialogView.findViewById(R.id.google_banner);

        // "No" does not dismiss at once: the dialog closes only when the interstitial flow calls
        // onComplete.
        btnCancel.setOnClickListener(v -> InterstitialAdManager.loadInterstitial(MainScreen.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
            @Override
            public void onComplete() {
                exitDialog.dismiss();
            }
        }));

        btnOK.setOnClickListener(view -> {
            exitDialog.dismiss();
            // finishAffinity closes this activity and every activity below it in the same task, so
            // the app's whole stack is closed.
            finishAffinity();
        });


        tvRate.setOnClickListener(view -> {
            exitDialog.dismiss();
            // The market: scheme targets the store app, and if no activity can handle it,
            // ActivityNotFoundException falls back to the web store page.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
        // Only visibility is switched here, and the dialog's banner container is hidden when the
        // device is offline.
        if (AdConfig.isOnline(this)) {
            exitBannerLayout.setVisibility(View.VISIBLE);
        } else {
            exitBannerLayout.setVisibility(View.GONE);
        }
        popupButton = findViewById(R.id.popImage);
        popupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new PopupMenu, anchored to the button, is built on every tap.
                PopupMenu popupMenu = new PopupMenu(MainScreen.this, popupButton);
                MenuInflater inflater = popupMenu.getMenuInflater();
                inflater.inflate(R.menu.poupup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override

                    public boolean onMenuItemClick(MenuItem item) {

                        // Every branch returns true, so the menu click always counts as handled,
                        // even for an id not listed.
                        switch (item.getItemId()){

                            case R.id.privacy:

                                Intent in = new Intent(Intent.ACTION_VIEW);
                                in.setData(Uri.parse("http://privacy.example"));
                                startActivity(in);
                                return true;
                                case R.id.rate:

                                    // Same market-then-web fallback as the exit dialog's rate
                                    // button, but the web fallback uses https.
                                    try {
                                        String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                                    } catch (ActivityNotFoundException anfe) {
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()))
                                        );
                                    }

                                    return true;
                                case R.id.share:
                                    YandexMetrica.reportEvent("FeedBack_shareApp");
                                    // ACTION_SEND with text/plain carries the store link as the
                                    // text and the app name as the subject, and createChooser lets
                                    // the user pick the receiving app.
                                    Intent myIntent = new Intent(Intent.ACTION_SEND);
                                    myIntent.setType("text/plain");
                                    String shareBody = "Get guide to earn free rewards \n\nhttps://play.google.com/store/apps/details?id=" + getPackageName();
                                    String shareSub = getResources().getString(R.string.app_name);
                                    myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                                    myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                                    startActivity(Intent.createChooser(myIntent, "Share Using"));
                                    return true;
                                    default:

                                        return true;

                        }
                    }
                });
                popupMenu.show();
            }
        });

        freeDiamondButton = findViewById(R.id.freeDiamond);
        // Each of the five buttons gets ButtonAnimator.animate right after it is looked up.
        ButtonAnimator.animate(freeDiamondButton);
        charactersButton = findViewById(R.id.characters);
        ButtonAnimator.animate(charactersButton);
        vehiclesButton = findViewById(R.id.vehicles);
        ButtonAnimator.animate(vehiclesButton);
        tipsButton = findViewById(R.id.tipsNtricks);
        ButtonAnimator.animate(tipsButton);
        weaponsButton = findViewById(R.id.weapons);
        ButtonAnimator.animate(weaponsButton);
        // All five buttons follow this pattern: the destination activity starts only inside
        // onComplete, so navigation waits for the interstitial flow to finish.
        freeDiamondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(MainScreen.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(MainScreen.this, FreeDiamond.class);
                        startActivity(intent);
                    }
                });
            }
        });

        charactersButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(MainScreen.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(MainScreen.this, CharactersAct.class);
                        startActivity(intent);
                    }
                });
            }
        });

        vehiclesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(MainScreen.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(MainScreen.this, VehiclesAct.class);
                        startActivity(intent);
                    }
                });
            }
        });

        tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(MainScreen.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(MainScreen.this, TipsNTricks.class);
                        startActivity(intent);
                    }
                });
            }
        });

        weaponsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(MainScreen.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        Intent intent = new Intent(MainScreen.this, WeaponsAct.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Clears the static appOpenAd field of SplashOLaunchAppAds before the exit dialog is
        // shown.
        SplashOLaunchAppAds.appOpenAd = null;
        YandexMetrica.reportEvent("MainScreen_Back");

        // The dialog appears 100 ms after the press, and the isShowing check keeps a quick second
        // press from showing it twice. Because super.onBackPressed is never called, back does not
        // close this screen; leaving it goes through the dialog's Yes button.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (exitDialog != null && !exitDialog.isShowing()) {
                    exitDialog.show();
                }
            }
        }, 100);

    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity it belongs to.
        if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        }
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }
}
