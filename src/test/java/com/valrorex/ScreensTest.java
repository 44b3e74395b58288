/*
 * Robolectric tests that walk the app's screens, each from AppState.reset with fixed banner and
 * interstitial unit ids. follow clicks a view, checks that nothing started before the main looper
 * runs, then runs it and returns the started intent; assertOpens launches a screen, checks its
 * banner, and applies follow to each row of a table of view ids and target screens. The same
 * pattern checks that back closes every detail screen only after the looper runs, that offline
 * screens add no AdView, and that a fresh Application start sets up its instances and reports the
 * foreground.
 */
package com.valrorex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.dorvetia.emote.ffdiamond.AdConfig;
import com.dorvetia.emote.ffdiamond.AdHelper;
import com.dorvetia.emote.ffdiamond.AppState;
import com.dorvetia.emote.ffdiamond.ProcessLifecycle;
import com.dorvetia.emote.ffdiamond.R;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.valrorex.AdsData.ApplicationInfoFree;
import com.valrorex.freeDiamonds.*;
import com.valrorex.vehicles.*;
import com.valrorex.weapons.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Navigation through the screens as the app launches them; every hop runs the interstitial flow first. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void freshProcess() {
        AppState.reset();
        // Both unit ids are set so each screen has ads to request; assertWidthFitBanner expects
        // unit-banner.
        AdConfig.bannerAdUnitId = "unit-banner";
        AdConfig.interstitialAdUnitId = "unit-inter";
    }

    /** Clicks view; nothing may start before the interstitial flow ("no fill", retry, "no fill") has answered. */
    static Intent follow(Activity activity, View view) {
        view.performClick();
        // Nothing may start from the click alone; peek does not remove anything, so the get after
        // the idle returns the first start.
        assertNull(shadowOf(activity).peekNextStartedActivity());
        shadowOf(getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Online, the banner slot holds an AdView of the banner unit, sized to fit the screen's width. */
    static void assertWidthFitBanner(Activity screen) {
        AdView banner = (AdView) ((ViewGroup) screen.findViewById(R.id.google_banner)).getChildAt(0);
        DisplayMetrics metrics = AdHelper.getDisplayMetrics(screen.getWindowManager().getDefaultDisplay());
        // The expected size uses the display width in dp, width pixels over density, cast down;
        // for example 1080 px at density 2.625 gives 411 dp.
        AdSize fit = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(screen, (int) (metrics.widthPixels / metrics.density));
        // Sizes are compared by their text, with the screen's name as the failure message.
        assertEquals(screen.getClass().getSimpleName(), fit.toString(), banner.getAdSize().toString());
        assertEquals(screen.getClass().getSimpleName(), "unit-banner", banner.getAdUnitId());
    }

    static void assertOpens(Class<? extends Activity> screen, Object[][] table) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        assertWidthFitBanner(activity);
        for (Object[] row : table) {
            // Each row is a view id and the screen its click must open; all rows are followed in
            // order on the same activity.
            Intent next = follow(activity, activity.findViewById((Integer) row[0]));
            assertEquals(((Class<?>) row[1]).getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void appStartSetsInstancesAndReportsForeground() {
        ApplicationInfoFree app = (ApplicationInfoFree) RuntimeEnvironment.getApplication();
        // The Robolectric application is the app's ApplicationInfoFree, which has recorded itself
        // in instance.
        assertSame(app, ApplicationInfoFree.instance);
        // a fresh process: nothing set up before the Application's onCreate
        AdConfig.instance = null;
        app.unregisterActivityLifecycleCallbacks(ProcessLifecycle.instance);
        // With AdConfig.instance cleared and ProcessLifecycle's callbacks removed, this second
        // onCreate must set up both again for the checks below to pass.
        app.onCreate();
        assertNotNull(AdConfig.instance);

        List<Lifecycle.Event> events = new ArrayList<>();
        // The observer must see ON_START once any activity starts, which only happens if onCreate
        // registered the callbacks again.
        ProcessLifecycle.instance.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> events.add(event));
        Robolectric.buildActivity(TipsNTricks.class).setup();
        assertTrue(events.toString(), events.contains(Lifecycle.Event.ON_START));
    }

    @Test
    public void mainScreenSectionsOpenTheirScreens() {
        assertOpens(MainScreen.class, new Object[][]{
                {R.id.freeDiamond, FreeDiamond.class}, {R.id.characters, CharactersAct.class},
                {R.id.vehicles, VehiclesAct.class}, {R.id.tipsNtricks, TipsNTricks.class},
                {R.id.weapons, WeaponsAct.class}});
    }

    @Test
    public void everyCharacterTileOpensItsScreen() {
        assertOpens(CharactersAct.class, new Object[][]{
                {R.id.hayato, HayatoAct.class}, {R.id.moco, MocoAct.class}, {R.id.wukong, WukongAct.class},
                {R.id.antonio, AntonioAct.class}, {R.id.andrew, AndrewAct.class}, {R.id.kelly, KellyAct.class},
                {R.id.olivia, OliviaAct.class}, {R.id.ford, FordAct.class}, {R.id.nikita, NikitaAct.class},
                {R.id.misha, MishaAct.class}, {R.id.maxim, MaximAct.class}, {R.id.kla, KlaAct.class},
                {R.id.paloma, PalomaAct.class}, {R.id.miguel, MiugelAct.class}, {R.id.carrolina, CarrolinaAct.class}});
    }

    @Test
    public void everyVehicleTileOpensItsScreen() {
        assertOpens(VehiclesAct.class, new Object[][]{
                {R.id.sports_car, SportsCar.class}, {R.id.monster_car, MonsterCar.class}, {R.id.moto, MotoAct.class},
                {R.id.ambhibian, AmphibianAct.class}, {R.id.militry_jeep, MilitaryJeepAct.class},
                {R.id.tuk_tuk, TukTukAct.class}, {R.id.van, VanCar.class}});
    }

    @Test
    public void everyWeaponTileOpensItsScreen() {
        assertOpens(WeaponsAct.class, new Object[][]{
                {R.id.m4a1, GunMA.class}, {R.id.ak, GunAK.class}, {R.id.n14, GunMFour.class},
                {R.id.scar, GunScar.class}, {R.id.gonza, GunGonza.class}, {R.id.famas, GunFamas.class},
                {R.id.an94, GunAN.class}});
    }

    /** Each detail screen opens its layout; back (the arrow, or the key on every other screen) closes it after the flow. */
    @Test
    public void backClosesEveryDetailScreen() {
        Class<?>[] screens = {HayatoAct.class, MocoAct.class, WukongAct.class, AntonioAct.class, AndrewAct.class,
                KellyAct.class, OliviaAct.class, FordAct.class, NikitaAct.class, MishaAct.class, MaximAct.class,
                KlaAct.class, PalomaAct.class, MiugelAct.class, CarrolinaAct.class, SportsCar.class, MonsterCar.class,
                MotoAct.class, AmphibianAct.class, MilitaryJeepAct.class, TukTukAct.class, VanCar.class, GunAN.class,
                GunMA.class, GunAK.class, GunMFour.class, GunScar.class, GunGonza.class, GunFamas.class,
                FreeDiamond.class, TipsNTricks.class};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertWidthFitBanner(screen);
            // Even indexes use the back arrow and odd ones the back key, so index 0, HayatoAct,
            // clicks the arrow and index 1, MocoAct, presses back.
            if (i % 2 == 0) {
                screen.findViewById(R.id.back).performClick();
            } else {
                screen.onBackPressed();
            }
            // Neither path finishes at once; the screen finishes only after the interstitial flow
            // runs on the looper.
            assertFalse(screens[i].getSimpleName(), screen.isFinishing());
            shadowOf(getMainLooper()).idle();
            assertTrue(screens[i].getSimpleName(), screen.isFinishing());
        }
    }

    @Test
    public void offlineScreensRequestNoBanner() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network: each screen must leave its banner slot without any AdView child.
        shadowOf(cm).setActiveNetworkInfo(null);
        for (Class<? extends Activity> screen : List.of(WeaponsAct.class, TipsNTricks.class, MainScreen.class)) {
            ViewGroup slot = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.google_banner);
            // Every child is checked, so an AdView anywhere in the slot fails the test, not only
            // in the first position.
            for (int i = 0; i < slot.getChildCount(); i++) {
                assertFalse(screen.getSimpleName(), slot.getChildAt(i) instanceof AdView);
            }
        }
    }
}
