/*
 * Calls the given splash screen's openPlayStore on every click, ignoring which view was clicked.
 */
package com.dorvetia.emote.ffdiamond;

import android.view.View;

import com.valrorex.AdsData.SplashScreenFF;

public class UpdateClickListener implements View.OnClickListener {
    public final SplashScreenFF splash;

    public UpdateClickListener(SplashScreenFF splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        splash.openPlayStore();
    }
}
