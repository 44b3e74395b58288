/*
 * Robolectric tests of the start screen's buttons, the main screen's popup menu and exit dialog,
 * and the feedback dialog, each starting from AppState.reset. Helpers pop the next started
 * activity and check view and share intents; showExitDialog and showFeedback run the main looper
 * because both dialogs appear only after posted work. Feedback has two stops: the static
 * feedbackDone within a process and the FullStatus preference across processes, and the rate test
 * clears the first by hand to act as a later process.
 */
package com.valrorex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.PopupMenu;

import com.dorvetia.emote.ffdiamond.AppState;
import com.dorvetia.emote.ffdiamond.FeedbackDialog;
import com.dorvetia.emote.ffdiamond.R;
import com.valrorex.freeDiamonds.MainScreen;
import com.valrorex.freeDiamonds.StartScreen;
import com.valrorex.freeDiamonds.TipsNTricks;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The start screen's buttons, the main screen's menu and exit dialog, and the feedback dialog. */
@RunWith(RobolectricTestRunner.class)
public class ScreenActionsTest {
    static final String PACKAGE = "com.dorvetia.emote.ffdiamond";
    static final String MARKET = "market://details?id=" + PACKAGE;
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=" + PACKAGE;

    @Before
    public void freshProcess() {
        AppState.reset();
    }

    /**
     * Pops the next started activity, so each call sees a newer one or null.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertView(String uri, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /** A chooser over ACTION_SEND text/plain whose text carries the store link. */
    static void assertShare(Intent intent) {
        // The chooser wraps an ACTION_SEND text/plain intent; its text need only end with the
        // store page link.
        assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
        Intent send = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));
    }

    @Test
    public void startScreenStartAppearsAfterFiveSecondsAndShareAndRateAct() {
        StartScreen start = Robolectric.buildActivity(StartScreen.class).setup().get();
        View startApp = start.findViewById(R.id.startApp);
        // The start button is hidden at first and shown after 5 s, when the loader is gone; its
        // click goes through follow, so the interstitial flow answers before MainScreen starts.
        assertTrue(startApp.getVisibility() != View.VISIBLE);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, startApp.getVisibility());
        assertEquals(View.GONE, start.findViewById(R.id.loader).getVisibility());
        assertEquals(MainScreen.class.getName(), ScreensTest.follow(start, startApp).getComponent().getClassName());

        // Share and rate start their activities at once, with no looper run needed.
        start.findViewById(R.id.shareApp).performClick();
        assertShare(next(start));
        start.findViewById(R.id.rateUs).performClick();
        assertView(STORE_PAGE, next(start));
    }

    @Test
    public void popupMenuItemsOpenPrivacyRateAndShare() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        // The popup opens from its image; each menu item is then sent straight to the popup's
        // listener, which returns true for each.
        main.findViewById(R.id.popImage).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();

        assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(R.id.privacy)));
        assertView("http://privacy.example", next(main));
        assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(R.id.rate)));
        // Rate from the menu uses the market link, while the start screen's rate button uses the
        // web store page.
        assertView(MARKET, next(main));
        assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(R.id.share)));
        assertShare(next(main));
    }

    @Test
    public void exitDialogShowsOnBackAndItsButtonsAct() {
        MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
        Dialog exit = main.exitDialog;
        showExitDialog(main);

        // No: closes only once the interstitial flow is done
        main.exitDialogView.findViewById(R.id.tvNo).performClick();
        // No leaves the dialog up until the looper runs, then closes it without finishing the
        // activity.
        assertTrue(exit.isShowing());
        shadowOf(getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        showExitDialog(main);
        // Rate closes the dialog at once and opens the market link.
        main.exitDialogView.findViewById(R.id.tvRateUs).performClick();
        assertFalse(exit.isShowing());
        assertView(MARKET, next(main));

        showExitDialog(main);
        // Yes closes the dialog and finishes the main screen.
        main.exitDialogView.findViewById(R.id.tvYes).performClick();
        assertFalse(exit.isShowing());
        assertTrue(main.isFinishing());
    }

    static void showExitDialog(MainScreen main) {
        // Back does not show the dialog at once; it is up after 100 ms of looper time.
        main.onBackPressed();
        assertFalse(main.exitDialog.isShowing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(main.exitDialog.isShowing());
    }

    static Dialog showFeedback(Activity activity) {
        // Runs posted work so the dialog appears, then returns the latest dialog, which is an
        // earlier one when no new dialog is shown.
        FeedbackDialog.showFeedbackDialog(activity);
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Rate saves FullStatus, which keeps the dialog hidden even in a later process. */
    @Test
    public void feedbackRateSavesThanksAndOpensStore() {
        TipsNTricks tips = Robolectric.buildActivity(TipsNTricks.class).setup().get();
        Dialog dialog = showFeedback(tips);
        assertTrue(dialog.isShowing());
        // rateNowLayout is a static field of FeedbackDialog; its click hides the dialog, saves
        // FullStatus, shows the thanks toast and opens the market link.
        FeedbackDialog.rateNowLayout.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(tips).getBoolean("FullStatus", false));
        assertEquals("Thanks for Rating Us", ShadowToast.getTextOfLatestToast());
        assertView(MARKET, next(tips));

        shadowOf(getMainLooper()).idle();
        // With feedbackDone cleared, FullStatus alone must stop the dialog: no new one is made and
        // the old one stays hidden.
        FeedbackDialog.feedbackDone = false; // a later process
        assertSame(dialog, showFeedback(tips));
        assertFalse(dialog.isShowing());
    }

    /** Share opens a chooser; once done (feedbackDone) the dialog shows no more. */
    @Test
    public void feedbackShareOpensChooserAndDialogShowsNoMore() {
        TipsNTricks tips = Robolectric.buildActivity(TipsNTricks.class).setup().get();
        Dialog dialog = showFeedback(tips);
        assertTrue(dialog.isShowing());
        // Share hides the dialog and opens a chooser, but does not save FullStatus.
        FeedbackDialog.shareAppsLayout.performClick();
        assertFalse(dialog.isShowing());
        assertShare(next(tips));
        assertFalse(PreferenceManager.getDefaultSharedPreferences(tips).getBoolean("FullStatus", false));

        // Within the same process no new dialog appears, so the latest is still the old, hidden
        // one.
        assertSame(dialog, showFeedback(tips));
        assertFalse(dialog.isShowing());
    }
}
