/*
 * Robolectric tests that drive the interstitial manager, the app-open managers, the main screen's
 * native ad and the splash. StandIn.deliver switches between ads that load and ads that fail. Each
 * test starts from AppState.reset and ends with delivery off. Progress shows up as AppMetrica log
 * lines counted by events, entries in completions, dialog state and the managers' statics. Time
 * moves only when a test idles the main looper, so callbacks queued by a load run at those idle
 * calls.
 */
package com.dorvetia.emote.ffdiamond;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.valrorex.AdsData.AppOpenMgrFree;
import com.valrorex.AdsData.ApplicationInfoFree;
import com.valrorex.AdsData.SplashOLaunchAppAds;
import com.valrorex.AdsData.SplashScreenFF;
import com.valrorex.freeDiamonds.MainScreen;
import com.valrorex.freeDiamonds.StartScreen;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The interstitial flow and the app-open ads on the ads stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdFlowsTest {
    ApplicationInfoFree app;
    ActivityController<Activity> controller;
    Activity screen;
    /**
     * Each onComplete of the interstitial callback adds one entry, so the list's size counts
     * completions.
     */
    final List<String> completions = new ArrayList<>();

    @Before
    public void setUp() {
        // The returned Application is kept for the app-open test, which builds its manager from
        // it.
        app = AppState.reset();
        controller = Robolectric.buildActivity(Activity.class).setup();
        screen = controller.get();
    }

    @After
    public void tearDown() {
        // Delivery is turned off here as well as in reset, so no later code inherits delivered ads
        // from a test that turned them on.
        StandIn.deliver = false;
    }

    void loadInterstitial() {
        InterstitialAdManager.loadInterstitial(screen, "unit-main", new InterstitialAdManager.AdCallback() {
            @Override
            public void onComplete() {
                completions.add("done");
            }
        });
    }

    static long events(String name) {
        // Only exact matches of "event: " plus the name count, so an event whose name merely
        // starts with another's is not counted.
        return ShadowLog.getLogsForTag("AppMetrica").stream().filter(log -> log.msg.equals("event: " + name)).count();
    }

    @Test
    public void interstitialFailureRetriesOnceOnFallbackThenContinues() {
        AdConfig.fallbackInterstitialId = "unit-fallback";
        loadInterstitial();
        // Before the looper runs, the loading dialog is up and nothing has completed.
        assertTrue(InterstitialAdManager.loadingDialog.isShowing());
        assertTrue(completions.isEmpty());

        // Idling runs the first failed load, one retry on the fallback unit and its failure. Two
        // load calls and two failures mean exactly one retry, after which retryAttempt is back to
        // 0 and the flow completes once.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, events("ComInter_load_mathod_call"));
        assertEquals(2, events("ComInter_failed_3"));
        assertEquals(1, completions.size());
        assertFalse(InterstitialAdManager.loadingDialog.isShowing());
        assertEquals(0, InterstitialAdManager.retryAttempt);
    }

    @Test
    public void shownInterstitialContinuesOnlyOnDismissal() {
        StandIn.deliver = true;
        loadInterstitial();
        // The loaded interstitial is shown at once, and the app-open showing flag is raised while
        // it is up.
        shadowOf(getMainLooper()).idle();
        assertNotNull(InterstitialAdManager.interstitialAd);
        assertTrue(AppOpenMgrFree.showing);
        assertTrue(completions.isEmpty());

        // Completion waits for dismissal, which also clears the app-open showing flag and closes
        // the loading dialog.
        InterstitialAdManager.interstitialAd.dismiss();
        assertEquals(1, completions.size());
        assertFalse(AppOpenMgrFree.showing);
        assertFalse(InterstitialAdManager.loadingDialog.isShowing());
    }

    @Test
    public void interstitialSkipRuleCompletesAtOnceAndCountingRule() {
        // After reset skipStatus is 5, so adStatus 5 takes the skip rule: the call completes with
        // no request and ads are turned off in both managers.
        InterstitialAdManager.adStatus = InterstitialAdManager.skipStatus;
        loadInterstitial();
        assertEquals(1, completions.size());
        assertTrue(InterstitialAdManager.adsDisabled);
        assertTrue(SplashOLaunchAppAds.adsDisabled);

        // Counting: calls below minCount complete at once without a request.
        InterstitialAdManager.adStatus = 0;
        InterstitialAdManager.isCounting = true;
        InterstitialAdManager.requestCount = 0;
        InterstitialAdManager.minCount = 3;
        // Zero load events over the whole test shows that neither call, skipped or counted,
        // reached an ad request.
        loadInterstitial();
        assertEquals(2, completions.size());
        assertEquals(0, events("ComInter_load_mathod_call"));
    }

    @Test
    public void appOpenAdIsFetchedWhenNoneHeldAndShownWhenAppReturnsToForeground() {
        // The manager is created while the activity is stopped, so it holds no ad until the
        // activity comes back.
        controller.pause().stop();
        StandIn.deliver = true;
        new AppOpenMgrFree(app);
        assertNull(AppOpenMgrFree.ad);
        // Coming back with no ad held fetches one rather than showing anything.
        controller.restart().resume();
        shadowOf(getMainLooper()).idle();
        AppOpenAd held = AppOpenMgrFree.ad;
        assertNotNull("no ad fetched on coming to the foreground", held);
        assertFalse(AppOpenMgrFree.showing);

        // The second return, now with an ad held, shows it.
        controller.pause().stop();
        controller.restart();
        shadowOf(getMainLooper()).idle();
        assertTrue("held ad not shown on return to the foreground", AppOpenMgrFree.showing);

        // Dismissal clears the showing flag and leaves a non-null ad held for the next return.
        held.dismiss();
        shadowOf(getMainLooper()).idle();
        assertFalse(AppOpenMgrFree.showing);
        assertNotNull("next ad not fetched after dismissal", AppOpenMgrFree.ad);
    }

    @Test
    public void nativeAdFillsMainScreenFrameOnlyWhenLoaded() {
        AdConfig.nativeAdUnitId = "unit-native";
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        shadowOf(getMainLooper()).idle();
        // Before any native ad has loaded, the ad layout is GONE.
        assertEquals(View.GONE, main.addLayout.getVisibility());

        StandIn.deliver = true;
        // With delivery on, the frame gets one TextView child whose text names the ad unit, and
        // the layout becomes visible.
        main.loadNativeAd(main.nativeAdFrame, AdConfig.nativeAdUnitId);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.addLayout.getVisibility());
        assertEquals(1, main.nativeAdFrame.getChildCount());
        assertTrue(((TextView) main.nativeAdFrame.getChildAt(0)).getText().toString().contains("unit-native"));
    }

    @Test
    public void deliveredSplashAdOpensStartScreenAfterDismissal() {
        StandIn.deliver = true;
        AdConfig.splashAppOpenShow = "yes";
        SplashScreenFF splash = Robolectric.buildActivity(SplashScreenFF.class).setup().get();
        // Five seconds of looper time let the splash load and show its ad; no next activity is
        // started while the ad is up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        AppOpenAd shown = SplashOLaunchAppAds.appOpenAd;
        assertNotNull(shown);
        assertTrue(SplashOLaunchAppAds.adShowing);
        assertTrue(AdConfig.splashAdShown);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // StartScreen starts only after dismissal, within 50 ms of looper time, and the splash
        // finishes.
        shown.dismiss();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(StartScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashAdThatFailsToShowStillOpensStartScreen() {
        StandIn.deliver = true;
        AdConfig.splashAppOpenShow = "yes";
        SplashScreenFF splash = Robolectric.buildActivity(SplashScreenFF.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        SplashOLaunchAppAds.appOpenAd.show(screen); // an ad shows once: the splash's show fails
        // The remaining 4 s complete the splash's 5 s, and it still opens StartScreen even though
        // its own show failed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(StartScreen.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
