/*
 * When the splash screen's dialog is dismissed, by whatever route, this sets the splash's
 * dialogDismissed flag; nothing here clears it again.
 */
package com.dorvetia.emote.ffdiamond;

import android.content.DialogInterface;

import com.valrorex.AdsData.SplashScreenFF;

public class DismissListener implements DialogInterface.OnDismissListener {
    public final SplashScreenFF splash;

    public DismissListener(SplashScreenFF splash) {
        this.splash = splash;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        splash.dialogDismissed = true;
    }
}
