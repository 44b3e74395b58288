package com.dorvetia.emote.ffdiamond;

import com.valrorex.AdsData.SplashOLaunchAppAds;
import com.yandex.metrica.YandexMetrica;

/**
 * Called when the app comes to the foreground with no splash ad to show. Nothing is held up: the
 * splash's own timer goes on to StartScreen.
 */
public class SkipToStartScreen implements SplashOLaunchAppAds.AdSkipCallback {
    public final SplashOLaunchAppAds ads;

    public SkipToStartScreen(SplashOLaunchAppAds ads) {
        this.ads = ads;
    }

    @Override
    public void onSkip() {
        YandexMetrica.reportEvent("SplashOLaunch_skipToStart");
    }
}
