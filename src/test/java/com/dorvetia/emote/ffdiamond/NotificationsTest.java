/*
 * Robolectric tests for badge counting, notification intent building and the notification work
 * callback. setUp resets BadgeManager's static badgeSetting to -1, empties the static OneSignal
 * pending list and removes any launcher activity, so each test adds only what it needs through
 * addLauncher and setBadgeMetaData. post places notifications in the shadow NotificationManager,
 * and badgeBroadcasts reads back what the app broadcast. Order matters: the launcher and the badge
 * metadata must be in place before BadgeManager first reads them, because the disable test shows
 * the setting is kept once read.
 */
package com.dorvetia.emote.ffdiamond;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.onesignal.NotificationOpenedReceiver;
import com.onesignal.OSNotificationWorkManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    private Application app;
    private PackageManager pm;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        pm = app.getPackageManager();
        // badgeSetting is static and, as the disable test shows, is kept for the process once
        // read, so without this reset one test's answer would carry into the next.
        BadgeManager.badgeSetting = -1;
        // The pending list is static too; without clearing it the work-callback test would also
        // count entries added by other tests.
        OSNotificationWorkManager.pending.clear();
        // If the environment already resolves a launcher for the package, it is removed so the
        // no-launcher cases in launchIntentOnlyWhenAskedForAndPresent really start with none.
        Intent launch = pm.getLaunchIntentForPackage(app.getPackageName());
        if (launch != null) {
            shadowOf(pm).removeActivity(launch.getComponent());
        }
    }

    /**
     * Registers test.Launcher with a MAIN/LAUNCHER filter so the package resolves a launch
     * activity; both the badge broadcast's class name and the factory's launch intent come from
     * it.
     */
    private ComponentName addLauncher() {
        ComponentName launcher = new ComponentName(app, "test.Launcher");
        shadowOf(pm).addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(launcher, filter);
        return launcher;
    }

    /**
     * Each call replaces the whole metadata Bundle, so only the last badge value set is visible.
     */
    private void setBadgeMetaData(String value) {
        Bundle metaData = new Bundle();
        metaData.putString("com.onesignal.BadgeCount", value);
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
    }

    /**
     * All notifications share group g; summary marks one as the group summary, which the badge
     * count leaves out.
     */
    private void post(int id, boolean summary) {
        Notification notification = new Notification.Builder(app, "default")
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setGroup("g").setGroupSummary(summary).build();
        app.getSystemService(NotificationManager.class).notify(id, notification);
    }

    private List<Intent> badgeBroadcasts() {
        return shadowOf(app).getBroadcastIntents();
    }

    @Test
    public void badgeCountsActiveNotificationsWithoutGroupSummaries() {
        addLauncher();
        setBadgeMetaData("ENABLE");
        post(1, false);
        post(2, true);
        post(3, false);

        // Three notifications are active and one is a summary, so one broadcast is expected with a
        // count of 3 - 1 = 2, naming the launcher class.
        BadgeManager.updateBadgeCount(null, app);

        List<Intent> sent = badgeBroadcasts();
        assertEquals(1, sent.size());
        assertEquals(BadgeUpdater.ACTION_BADGE_COUNT_UPDATE, sent.get(0).getAction());
        assertEquals(2, sent.get(0).getIntExtra("badge_count", -1));
        assertEquals("test.Launcher", sent.get(0).getStringExtra("badge_count_class_name"));
    }

    @Test
    public void badgeMetaDataDisableStopsUpdatesForTheProcess() {
        addLauncher();
        setBadgeMetaData("DISABLE");
        post(1, false);

        assertFalse(BadgeManager.isBadgeEnabled(app));
        BadgeManager.updateBadgeCount(null, app);
        BadgeManager.setBadgeCount(4, app);
        assertTrue(badgeBroadcasts().isEmpty());

        // Switching the metadata back to ENABLE changes nothing: the DISABLE answer from the first
        // read is kept for the process.
        setBadgeMetaData("ENABLE");
        assertFalse(BadgeManager.isBadgeEnabled(app));
    }

    @Test
    public void launchIntentOnlyWhenAskedForAndPresent() {
        Intent explicit = new Intent("explicit");
        // An explicit intent passed in is returned as the very same object.
        assertSame(explicit, new NotificationIntentFactory(app, explicit, true).resolveLaunchIntent());
        assertNull(new NotificationIntentFactory(app, null, true).resolveLaunchIntent());

        Intent open = new Intent("open");
        // With no launcher and no explicit intent, the PendingIntent wraps only the open intent.
        PendingIntent alone = new NotificationIntentFactory(app, null, true).createPendingIntent(7, open);
        assertEquals(1, shadowOf(alone).getSavedIntents().length);
        assertSame(open, shadowOf(alone).getSavedIntent());

        ComponentName launcher = addLauncher();
        // Even with a launcher present, false for the third argument means no launch intent is
        // resolved.
        assertNull(new NotificationIntentFactory(app, null, false).resolveLaunchIntent());
        NotificationIntentFactory factory = new NotificationIntentFactory(app, null, true);
        Intent launch = factory.resolveLaunchIntent();
        assertEquals(launcher, launch.getComponent());
        assertNull(launch.getPackage());
        // The resolved launch intent names the component only, with no package, and carries
        // exactly these two flags.
        assertEquals(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK, launch.getFlags());

        // With a launch intent, the PendingIntent holds two intents in order: the launcher first,
        // then the open intent on top of it.
        Intent[] saved = shadowOf(factory.createPendingIntent(8, open)).getSavedIntents();
        assertEquals(2, saved.length);
        assertEquals(launcher, saved[0].getComponent());
        assertSame(open, saved[1]);

        // The receiver intent targets OneSignal's NotificationOpenedReceiver and carries the
        // notification id 5 under androidNotificationId.
        Intent receiver = factory.createReceiverIntent(5);
        assertEquals(NotificationOpenedReceiver.class.getName(), receiver.getComponent().getClassName());
        assertEquals(5, receiver.getIntExtra("androidNotificationId", 0));
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, receiver.getFlags());
    }

    @Test
    public void workCallbackHandsOnFailedOrDelayedNotifications() throws Exception {
        JSONObject payload = new JSONObject().put("alert", "hi");
        // A non-delayed notification whose work succeeded is not handed on, so the queue stays
        // empty.
        new NotificationWorkCallback(false, payload, app, 1, "t1", 0L).onComplete(true);
        assertTrue(OSNotificationWorkManager.pending.isEmpty());

        // Two cases are handed on: a failed result (id 2) and a delayed notification even when it
        // succeeded (id 3); they queue in call order.
        new NotificationWorkCallback(false, payload, app, 2, "t2", 0L).onComplete(false);
        new NotificationWorkCallback(true, payload, app, 3, "t3", 500L).onComplete(true);

        List<OSNotificationWorkManager.Work> work = OSNotificationWorkManager.pending;
        assertEquals(2, work.size());
        // The failed entry stores the payload as its JSON string, while the delayed entry keeps
        // its 500 ms delay.
        assertArrayEquals(new Object[] {2, "t2", false, payload.toString()},
                new Object[] {work.get(0).notificationId, work.get(0).tag, work.get(0).delayed, work.get(0).payload});
        assertArrayEquals(new Object[] {3, "t3", true, 500L},
                new Object[] {work.get(1).notificationId, work.get(1).tag, work.get(1).delayed, work.get(1).delayMillis});
    }
}
