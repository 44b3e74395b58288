/*
 * Runs as a program: main serves the config file, publishes the server's address through the
 * adconfig.server system property, and runs the launch test with JUnitCore. It exits 0 on success,
 * or 1 after printing each failure's trace. The test waits on real time for the config reply, then
 * on looper time for the splash.
 */
package com.dorvetia.emote.ffdiamond;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrorex.AdsData.SplashScreenFF;

import configserver.ConfigServer;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its host would: the config stand-in server on loopback, the manifest's
 * Application, then the launcher activity; after its 5 s it follows the splash to the screen it
 * opens. Prints each screen's activity name and the texts on it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        int code;
        // Port 0 lets the system pick a free port, and try-with-resources stops the server before
        // System.exit runs.
        try (ConfigServer server = ConfigServer.start(0, Paths.get("stubs/configserver/adconfig.json"))) {
            // The property is set before JUnitCore runs the test, so the address is in place
            // before the app starts.
            System.setProperty("adconfig.server", server.baseUrl());
            Result result = new JUnitCore().run(AppLauncher.class);
            for (Failure failure : result.getFailures()) {
                System.err.println(failure.getTrace());
            }
            code = result.wasSuccessful() ? 0 : 1;
        }
        System.exit(code);
    }

    @Test
    public void launch() throws Exception {
        SplashScreenFF splash = Robolectric.buildActivity(SplashScreenFF.class).setup().get();
        print(splash);
        // Polls at most 200 times 25 ms, about 5 s of real time, because the reply comes from a
        // real server on another thread. Each idle runs whatever the reply queued on the main
        // looper meanwhile.
        for (int i = 0; i < 200 && !AdsConfigLoader.adsLoaded; i++) {
            Thread.sleep(25);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("ad config loaded: " + AdsConfigLoader.adsLoaded);
        // Five seconds of looper time then run the splash's timer so that it starts its next
        // activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The next screen is built from the started intent itself, so it receives the same extras
        // the splash put there.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(screen, next).setup().get());
    }

    static void print(Activity activity) {
        shadowOf(getMainLooper()).idle();
        System.out.println("== " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    static void printTexts(View view) {
        // Hidden views and all their children are skipped, and empty texts print nothing, so only
        // visible text appears.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
