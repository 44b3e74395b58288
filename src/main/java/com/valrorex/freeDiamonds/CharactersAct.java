/*
 * Presents fifteen tappable character tiles from activity_characters. A tap calls
 * InterstitialAdManager.loadInterstitial with the interstitial unit id and opens that character's
 * detail activity only from the callback's onComplete. On creation the screen may show
 * FeedbackDialog, reports lifecycle events and back presses to YandexMetrica under the Character_
 * prefix, and loads an anchored adaptive banner when AdConfig.isOnline allows it. It reads and
 * writes the static flag StartScreen.fromTips, which FreeDiamond also uses: the on-screen back
 * arrow sets it, and the feedback roll requires it.
 */
package com.valrorex.freeDiamonds;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class CharactersAct extends BaseActivity {
    /**
     * Each tile field is filled in onCreate, animated by ButtonAnimator and given a click listener
     * that opens one detail activity. Adding a character means repeating all three steps and
     * putting a view with a matching id in the layout.
     */
    public RelativeLayout hayatoButton;
    public RelativeLayout mocoButton;
    public RelativeLayout wukongButton;
    public RelativeLayout antonioButton;
    public RelativeLayout kellyButton;
    public RelativeLayout andrewButton;
    public RelativeLayout oliviaButton;
    public RelativeLayout fordButton;
    public RelativeLayout nikitaButton;
    public RelativeLayout mishaButton;
    public RelativeLayout maximButton;
    public RelativeLayout klaButton;
    public RelativeLayout palomaButton;
    public RelativeLayout miguelButton;
    /**
     * Left null when AdConfig.isOnline was false in onCreate, so onDestroy must check it before
     * destroying.
     */
    public AdView adView;
    public LinearLayout bannerContainer;
    public FrameLayout frameLayout;

    public ImageView backButton;

    /**
     * Declared apart from the other tiles but handled the same way: it is looked up, animated and
     * wired to CarrolinaAct in onCreate.
     */
    public RelativeLayout carrolinaButton;

    /**
     * super.onBackPressed() is not called here, so back does nothing by default. Whatever happens
     * next comes from interstitialManager.handleBackPressed().
     */
    @Override
    public void onBackPressed() {
        // The hardware back key arrives here directly, so it logs Character_Back but, unlike the
        // on-screen arrow, leaves StartScreen.fromTips unchanged.
        interstitialManager.handleBackPressed();
        YandexMetrica.reportEvent("Character_Back");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_characters);
        YandexMetrica.reportEvent("Character_onCreate");

        backButton = findViewById(R.id.back);

        Random r = new Random();
        // nextInt(4) returns 0 to 3, so ran == 2 holds on about one creation in four.
        int ran = r.nextInt(4);

        // Both conditions must hold. While StartScreen.fromTips is false, the dialog never shows
        // here, whatever the roll.
        if (ran == 2 && StartScreen.fromTips) {
            FeedbackDialog.showFeedbackDialog(CharactersAct.this);
        }

        hayatoButton = findViewById(R.id.hayato);
        mocoButton = findViewById(R.id.moco);
        wukongButton = findViewById(R.id.wukong);
        antonioButton = findViewById(R.id.antonio);
        andrewButton = findViewById(R.id.andrew);
        kellyButton = findViewById(R.id.kelly);
        oliviaButton = findViewById(R.id.olivia);
        fordButton = findViewById(R.id.ford);
        nikitaButton = findViewById(R.id.nikita);
        mishaButton = findViewById(R.id.misha);
        maximButton = findViewById(R.id.maxim);
        klaButton = findViewById(R.id.kla);
        palomaButton = findViewById(R.id.paloma);
        miguelButton = findViewById(R.id.miguel);
        carrolinaButton = findViewById(R.id.carrolina);

        // Every tile is passed to ButtonAnimator once per creation, before any click listener is
        // attached.
        ButtonAnimator.animate(hayatoButton);
        ButtonAnimator.animate(mocoButton);
        ButtonAnimator.animate(wukongButton);
        ButtonAnimator.animate(antonioButton);
        ButtonAnimator.animate(andrewButton);
        ButtonAnimator.animate(kellyButton);
        ButtonAnimator.animate(oliviaButton);
        ButtonAnimator.animate(fordButton);
        ButtonAnimator.animate(nikitaButton);
        ButtonAnimator.animate(mishaButton);
        ButtonAnimator.animate(maximButton);
        ButtonAnimator.animate(klaButton);
        ButtonAnimator.animate(palomaButton);
        ButtonAnimator.animate(miguelButton);
        ButtonAnimator.animate(carrolinaButton);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
                // Set after onBackPressed returns, so the flag changes whatever the interstitial
                // manager did. A later feedback roll here or in FreeDiamond then only depends on
                // the random number.
                StartScreen.fromTips = true;
            }
        });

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
            // Converts the pixel width to dp for the adaptive size call, dropping any fraction:
            // 1080 px at density 2.75 gives 392.7, then 392.
            int adWidth = (int) (adWidthPixels / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
            adView.setAdSize(adSize);

            // The AdView needs its unit id and size set before loadAd, which is why setAdUnitId
            // and setAdSize come first.
            adView.loadAd(adRequest);
        }

        hayatoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HayatoAct starts only inside onComplete, so navigation waits for the
                // interstitial manager to call back. If onComplete is never called, the tap opens
                // nothing. Each click builds a new callback and calls loadInterstitial again, so
                // quick repeated taps make repeated calls.
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, HayatoAct.class));
                    }
                });
            }
        });

        mocoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the Hayato tile: MocoAct opens only when the callback's
                // onComplete runs.
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, MocoAct.class));
                    }
                });
            }
        });

        wukongButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, WukongAct.class));
                    }
                });
            }
        });

        antonioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AntonioAct is started from the callback, so the detail screen's own back
                // handling applies once the user gets there.
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, AntonioAct.class));
                    }
                });
            }
        });

        andrewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, AndrewAct.class));
                    }
                });
            }
        });

        kellyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, KellyAct.class));
                    }
                });
            }
        });

        oliviaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, OliviaAct.class));
                    }
                });
            }
        });

        fordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, FordAct.class));
                    }
                });
            }
        });

        nikitaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, NikitaAct.class));
                    }
                });
            }
        });

        mishaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, MishaAct.class));
                    }
                });
            }
        });

        maximButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, MaximAct.class));
                    }
                });
            }
        });

        klaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, KlaAct.class));
                    }
                });
            }
        });

        palomaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(CharactersAct.this, PalomaAct.class));
                    }
                });
            }
        });

        miguelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        // The target class is named MiugelAct, while the field and view id say
                        // miguel. Search for MiugelAct when tracing this route.
                        startActivity(new Intent(CharactersAct.this, MiugelAct.class));
                    }
                });
            }
        });

        carrolinaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialAdManager.loadInterstitial(CharactersAct.this, AdConfig.interstitialAdUnitId, new InterstitialAdManager.AdCallback() {
                    @Override
                    public void onComplete() {
                        // This is the last of the fifteen listeners. All of them pass
                        // AdConfig.interstitialAdUnitId, so changing that value affects every
                        // route out of this screen.
                        startActivity(new Intent(CharactersAct.this, CarrolinaAct.class));
                    }
                });
            }
        });
    }

    @Override
    public void onDestroy() {
        // Only present if the online branch ran. The banner is released before the base class
        // destroys the activity.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
        YandexMetrica.reportEvent("Character_Destroy");
    }

    @Override
    public void onPause() {
        // Logs each pause after the base class has handled it, so the event is sent whether or not
        // an interstitial is on screen.
        super.onPause();
        YandexMetrica.reportEvent("Character_onPause");
    }
}
