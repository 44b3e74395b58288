package com.dorvetia.emote.ffdiamond;

import android.view.View;

import com.valrorex.AdsData.SplashScreenFF;

/** Skip on the no-internet dialog goes on offline: the splash runs its timer without a config. */
public class SkipClickListener implements View.OnClickListener {
    public final SplashScreenFF splash;

    public SkipClickListener(SplashScreenFF splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        SplashScreenFF.offlineMode = true;
        splash.dismissNoInternetDialog();
        splash.loadAdConfig();
    }
}
