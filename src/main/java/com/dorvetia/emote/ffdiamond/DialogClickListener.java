package com.dorvetia.emote.ffdiamond;

import android.view.View;

import com.valrorex.AdsData.SplashScreenFF;
import com.yandex.metrica.YandexMetrica;

/** Taps on the update dialog outside its button only report; the dialog stays, as it can't be cancelled. */
public class DialogClickListener implements View.OnClickListener {
    public final SplashScreenFF splash;

    public DialogClickListener(SplashScreenFF splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(View v) {
        YandexMetrica.reportEvent("Splash_updateDialogTap");
    }
}
