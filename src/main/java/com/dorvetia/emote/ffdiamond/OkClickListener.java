package com.dorvetia.emote.ffdiamond;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.valrorex.AdsData.SplashScreenFF;

/**
 * OK on the no-internet dialog opens the network settings. Leaving pauses the splash, and its
 * onResume retries the load once the network is back.
 */
public class OkClickListener implements View.OnClickListener {
    public final SplashScreenFF splash;

    public OkClickListener(SplashScreenFF splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        splash.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }
}
