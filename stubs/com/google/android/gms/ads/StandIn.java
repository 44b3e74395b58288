// Stand-in for the Google Mobile Ads SDK's ad serving: it reaches no network. Not an SDK class.
//
// Every load is answered on a later turn of the main looper. It ends with a "no fill" LoadAdError
// (code 3, "No fill.") unless StandIn.deliver was true when the load was made; then it delivers an
// ad. A shown full-screen ad stays on screen until a test calls its dismiss().
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class StandIn {

    /** The tests' switch: while true, loads deliver an ad instead of "no fill". */
    public static boolean deliver = false;

    private StandIn() {
    }

    /** Answers a load made now, on a later main-looper turn: loaded when delivering, else failed. */
    public static void answer(final Runnable loaded, final Consumer<LoadAdError> failed) {
        final boolean filled = deliver;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (filled) {
                    loaded.run();
                } else {
                    failed.accept(new LoadAdError(3, "No fill."));
                }
            }
        });
    }

    /** What InterstitialAd and AppOpenAd share: shown once, on screen until dismiss(). */
    public abstract static class FullScreenAd {
        private FullScreenContentCallback callback;
        private boolean used, onScreen;

        protected FullScreenAd() {
        }

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        /** Reports on a later main-looper turn, to the callback set by then. */
        public void show(Activity activity) {
            final String failure = activity == null || activity.isFinishing()
                    ? "The ad needs a running activity."
                    : used ? "The ad has already been shown." : null;
            used = used || failure == null;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onScreen = failure == null;
                    if (callback == null) {
                        return;
                    }
                    if (failure == null) {
                        callback.onAdShowedFullScreenContent();
                    } else {
                        callback.onAdFailedToShowFullScreenContent(new AdError(failure));
                    }
                }
            });
        }

        /** Closes the ad on screen, as its user would. */
        public void dismiss() {
            if (!onScreen) {
                throw new IllegalStateException("The ad is not on screen.");
            }
            onScreen = false;
            if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
        }
    }
}
