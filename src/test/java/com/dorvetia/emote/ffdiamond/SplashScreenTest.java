/*
 * Drives SplashScreenFF in Robolectric against a local ConfigServer that replies with whatever
 * JSON the test wrote into a temp file. Each test writes a reply with serve, usually built by
 * config, launches the splash, then calls awaitLoad, which sleeps in 10 ms steps while running
 * main-looper tasks until the loader is done. Later idleFor calls advance the splash's timers to
 * see which screen it opens. AdsConfigLoader, AdConfig and SplashScreenFF keep static fields, so
 * setUp resets AppState and points AdConfig.serverUrl at the new server before any launch, and
 * tearDown closes the server and deletes the file.
 */
package com.dorvetia.emote.ffdiamond;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.valrorex.AdsData.SplashScreenFF;
import com.valrorex.freeDiamonds.StartScreen;

import configserver.ConfigServer;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The splash screen against the config stand-in server, as the app runs it. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
    static final String PACKAGE = "com.dorvetia.emote.ffdiamond";
    Path dataFile;
    ConfigServer server;
    Context app;

    @Before
    public void setUp() throws Exception {
        // AppState.reset supplies the context used below for preferences and system services.
        app = AppState.reset();
        dataFile = Files.createTempFile("adconfig", ".json");
        // A reply exists before the server starts; AdConfig.serverUrl then points the loader at
        // the server's baseUrl.
        serve("{}");
        server = ConfigServer.start(0, dataFile);
        AdConfig.serverUrl = server.baseUrl();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        Files.delete(dataFile);
    }

    void serve(String json) throws Exception {
        Files.writeString(dataFile, json);
    }

    /**
     * Builds the reply shape the loader reads: an object keyed by the package name holding an
     * array of key/value entries. For example, config("a", "1") gives
     * {"com.dorvetia.emote.ffdiamond":[{"key":"a","value":"1"}]}. Arguments must come in pairs; an
     * odd count throws on the missing value.
     */
    static String config(String... keyValues) {
        StringBuilder entries = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            entries.append(i == 0 ? "" : ",").append("{\"key\":\"").append(keyValues[i]).append("\",\"value\":\"").append(keyValues[i + 1]).append("\"}");
        }
        return "{\"" + PACKAGE + "\":[" + entries + "]}";
    }

    /** Runs the splash until the config exchange is over, as the main thread would see it. */
    static void awaitLoad() throws InterruptedException {
        // Up to 400 rounds of 10 ms, about 4 s of real time, stopping once the loader has loaded
        // or is no longer pending; each round runs the main-looper tasks so that work posted there
        // can finish.
        for (int i = 0; i < 400 && AdsConfigLoader.loadPending && !AdsConfigLoader.adsLoaded; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Fails when the rounds ran out with a load still pending and nothing loaded.
        assertTrue("no reply handled", AdsConfigLoader.adsLoaded || !AdsConfigLoader.loadPending);
    }

    static SplashScreenFF launch() {
        // setup takes the activity through create to resume, which is where the splash starts
        // loading.
        return Robolectric.buildActivity(SplashScreenFF.class).setup().get();
    }

    static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void onlineLoadAppliesAndSavesConfigThenOpensStartScreenAfterFiveSeconds() throws Exception {
        // Three ad keys; the extra interstitial is expected to land in fallbackInterstitialId.
        serve(config("google_interstitial", "inter-1", "google_banner", "banner-1", "google_interstitial_extra", "inter-2"));
        long start = SystemClock.uptimeMillis();
        SplashScreenFF splash = launch();
        awaitLoad();

        assertTrue(AdsConfigLoader.adsLoaded);
        assertEquals("inter-1", AdConfig.interstitialAdUnitId);
        assertEquals("inter-2", AdConfig.fallbackInterstitialId);
        assertEquals("banner-1", AdConfig.bannerAdUnitId);
        // The banner id is also saved to default preferences under its key, and firsttime_load is
        // set, which secondLaunchRestoresSavedIdsBeforeAnyRequest relies on.
        assertEquals("banner-1", PreferenceManager.getDefaultSharedPreferences(app).getString("google_banner", null));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firsttime_load", false));

        // The logos' animation has run 4 s of the 5 s.
        assertTrue(SystemClock.uptimeMillis() - start < 5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // One more second reaches the 5 s mark: StartScreen opens and the splash finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpened(StartScreen.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    /** A count that is not a number changes nothing; the keys after it and the load's end still apply. */
    @Test
    public void nonNumericCountIsSkippedAndTheRestOfTheLoadApplies() throws Exception {
        // An empty gap and a word for the countdown are both skipped: minCount stays 1, and the
        // banner entry after them still applies.
        serve(config("ginter_gapbetweentwoint", "", "ginter_CountDownTime", "soon", "google_banner", "banner-2"));
        launch();
        awaitLoad();
        assertEquals(1, InterstitialAdManager.minCount);
        assertEquals("banner-2", AdConfig.bannerAdUnitId);
        assertFalse(AdsConfigLoader.loadPending);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("firsttime_load", false));
    }

    @Test
    public void updateNowShowsUpdateDialogWhoseButtonOpensStoreLink() throws Exception {
        // updatenow set to yes makes the splash show updateDialog after the 5 s instead of opening
        // StartScreen.
        serve(config("updatenow", "yes", "playstore_link", "https://store.example/app"));
        SplashScreenFF splash = launch();
        awaitLoad();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(splash.updateDialog.isShowing());
        assertFalse(splash.isFinishing());
        // The dialog's update button opens playstore_link with ACTION_VIEW.
        splash.updateDialog.findViewById(R.id.btnUpdateApp).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.example/app", store.getDataString());
    }

    @Test
    public void offlineDialogOkOpensSettingsAndRetriesWhenBackOnline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The online network info is kept to restore later; with no active network the splash
        // shows noInternetDialog on launch.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        ActivityController<SplashScreenFF> controller = Robolectric.buildActivity(SplashScreenFF.class).setup();
        SplashScreenFF splash = controller.get();
        assertTrue(splash.noInternetDialog.isShowing());

        // The dialog's OK button opens the wireless settings screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonOk).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(splash).getNextStartedActivity().getAction());
        // Pausing hides the dialog, and resuming while still offline shows it again, so
        // connectivity is checked on each resume.
        controller.pause();
        assertFalse(splash.noInternetDialog.isShowing());
        controller.resume();
        assertTrue("offline again: the dialog comes back", splash.noInternetDialog.isShowing());

        // With a reply ready and the network back, one pause and resume retries the load, after
        // which the splash goes on to StartScreen.
        serve(config("google_native", "native-1"));
        shadowOf(cm).setActiveNetworkInfo(online);
        controller.pause().resume();
        awaitLoad();
        assertEquals("native-1", AdConfig.nativeAdUnitId);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpened(StartScreen.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineDialogSkipGoesOnOffline() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashScreenFF splash = launch();

        // Skip sets the static offlineMode, closes the dialog and sets dialogDismissed; the splash
        // still ends its load wait and opens StartScreen after 5 s.
        ShadowDialog.getLatestDialog().findViewById(R.id.skip).performClick();
        assertTrue(SplashScreenFF.offlineMode);
        assertFalse(splash.noInternetDialog.isShowing());
        assertTrue(splash.dialogDismissed);
        awaitLoad();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpened(StartScreen.class, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void secondLaunchRestoresSavedIdsBeforeAnyRequest() throws Exception {
        // firsttime_load true makes the splash read saved ids from preferences; the server is then
        // closed and the URL changed so that no reply can supply them.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("firsttime_load", true)
                .putString("google_appopen", "saved-appopen")
                .putString("google_native", "saved-native")
                .putString("google_banner_extra", "saved-banner-extra")
                .commit();
        server.close();
        AdConfig.serverUrl = "http://127.0.0.1:9/firebase/api/";

        launch();
        // These are checked right after launch, before awaitLoad, so the saved ids must be applied
        // during launch and not from a reply.
        assertEquals("saved-appopen", AdConfig.appOpenAdUnitId);
        assertEquals("saved-native", AdConfig.nativeAdUnitId);
        assertEquals("saved-banner-extra", AdConfig.backupBannerAdUnitId);
        awaitLoad();
        // The request gets no config, so adsLoaded stays false; the server is started again
        // because tearDown closes it.
        assertFalse(AdsConfigLoader.adsLoaded);
        server = ConfigServer.start(0, dataFile);
    }

    @Test
    public void unreadableOrRefusedReplyLeavesSplashGoingOn() throws Exception {
        // The package key holds a string instead of an array, yet adsLoaded ends true and the
        // splash still goes on.
        serve("{\"" + PACKAGE + "\": \"not a config\"}");
        SplashScreenFF splash = launch();
        awaitLoad();
        assertTrue(AdsConfigLoader.adsLoaded);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpened(StartScreen.class, shadowOf(splash).getNextStartedActivity());

        AppState.reset();
        // With no entry for this package adsLoaded stays false; in both cases StartScreen opens
        // after 5 s.
        serve("{\"some.other.app\": []}");
        splash = launch();
        awaitLoad();
        assertFalse(AdsConfigLoader.adsLoaded);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertOpened(StartScreen.class, shadowOf(splash).getNextStartedActivity());
    }
}
