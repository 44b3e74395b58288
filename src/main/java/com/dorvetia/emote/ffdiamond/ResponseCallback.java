package com.dorvetia.emote.ffdiamond;

import com.yandex.metrica.YandexMetrica;

/** Receives the ad-config reply on the main thread. */
public class ResponseCallback {

    /** Hands the reply's text to the loader and lets the splash go on. */
    public void onResponse(Object body) {
        AdsConfigLoader.loadConfig(String.valueOf(body));
        AdsConfigLoader.adsLoaded = true;
    }

    /** Nothing came back: the load is over, and the splash goes on with what it has. */
    public void onFailure(Throwable error) {
        YandexMetrica.reportEvent("GETADSKEY_LOADDATA_FAILED");
        AdsConfigLoader.loadPending = false;
    }
}
