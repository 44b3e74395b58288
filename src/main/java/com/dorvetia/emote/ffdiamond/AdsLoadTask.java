package com.dorvetia.emote.ffdiamond;

/** The load's timer: counts the seconds while the config load is pending. */
public class AdsLoadTask implements Runnable {
    @Override
    public void run() {
        if (AdsConfigLoader.loadPending) {
            AdsConfigLoader.loadCount++;
            AdsConfigLoader.handler.postDelayed(this, 1000);
        }
    }
}
