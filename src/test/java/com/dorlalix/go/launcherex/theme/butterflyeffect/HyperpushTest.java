/*
 * Tests the push-notification flow against the stub ThemeServer under Robolectric. setUp resets
 * shared test state and starts the server before each test. Each test then drives the
 * HyperpushAlarm receiver through fire(), which waits until a new alarm replaces the previous one
 * and returns the first posted notification. tap() pulls out the intent a notification would open,
 * and start() brings up MainActivity from that intent. The seen set in the hyperpush preferences
 * and the clicks preferences carry state from one alarm to the next, so the order of fire() calls
 * within a test decides which item is posted.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.HyperpushResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushAlarm;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushConsts;
import com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush.HyperpushHandler;
import com.dorlalix.go.launcherex.theme.butterflyeffect.themes.ThemesActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers.WallpapersFragment;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.List;

import stubserver.ThemeServer;

@RunWith(RobolectricTestRunner.class)
public class HyperpushTest {
    /**
     * One day in milliseconds; the alarm checks expect the next alarm this far from now, within a
     * 5000 ms tolerance.
     */
    private static final long DAY = 86400 * 1000L;
    private ThemeServer server;
    private Application app;
    private AlarmManager alarms;
    private NotificationManager notifications;
    /**
     * The preferences where the hyperpush code keeps seen item ids and the pending alarm time;
     * tests read them and seed them directly.
     */
    private SharedPreferences hyperpush;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        hyperpush = app.getSharedPreferences(HyperpushConsts.SHAREDPREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Covers the whole path: startup schedules an alarm a day out aimed at HyperpushAlarm, firing
     * it posts the themes item and marks it seen, and the tap opens ThemesActivity, which records
     * the click and lists three themes. Tapping one of those themes opens its store page and adds
     * one dialog.
     */
    @Test
    public void theAlarmPostsTheLiveThemesItemWhoseTapShowsItsThemesAndOpensTheStore() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The alarm is only inspected once the settings response is in.
        TestSupport.waitFor(() -> main.getServerResponse() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertEquals(System.currentTimeMillis() + DAY, alarm.triggerAtTime, 5000);
        assertEquals(HyperpushAlarm.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        Notification notification = fire(alarm);
        assertEquals("New themes for you", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(Collections.singleton("149-themes"), hyperpush.getStringSet(HyperpushConsts.KEY_SEEN, null));

        ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class, tap(notification, ThemesActivity.class)).setup().get();
        assertEquals(Collections.singleton("149-themes"), clicks().getStringSet(HyperpushConsts.KEY_SEEN, null));
        RecyclerView list = themes.findViewById(R.id.themes_recycler_view);
        // Row 1 is read below, so at least two rows must be laid out first.
        TestSupport.waitFor(() -> list.getChildCount() > 1);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Blue Morpho", ((TextView) list.getChildAt(1).findViewById(R.id.themeTextView)).getText().toString());
        // One second of looper time lets any startup dialog appear before the count is taken, so
        // the click must add exactly one more dialog.
        TestSupport.idleFor(1);
        int dialogs = ShadowDialog.getShownDialogs().size();
        list.getChildAt(1).findViewById(R.id.card_view).performClick();
        assertEquals("market://details?id=com.gau.go.launcherex.theme.bluemorpho",
                shadowOf(themes).getNextStartedActivity().getDataString());
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * The first alarm's item is marked seen and is not checked here. The second alarm therefore
     * posts the install item, the third posts wallpapers, and a fourth finds nothing unseen.
     */
    @Test
    public void eachAlarmPostsTheNextUnseenItemAndItsTapOpensWhatItNames() throws Exception {
        fire(null);
        Notification install = fire(null);
        assertEquals("Get GO Launcher", install.extras.getString(Notification.EXTRA_TITLE));
        // start() waits for settings and 25 seconds of looper time before the started activity is
        // read.
        MainActivity main = start(tap(install, MainActivity.class));
        assertEquals("market://details?id=com.gau.go.launcherex", shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(clicks().getStringSet(HyperpushConsts.KEY_SEEN, null).contains("149-install"));

        Notification wallpapers = fire(null);
        assertEquals("New wallpapers", wallpapers.extras.getString(Notification.EXTRA_TITLE));
        main = start(tap(wallpapers, MainActivity.class));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi) instanceof WallpapersFragment);

        // Nothing left to show: no notification, and the next alarm a day ahead.
        notifications.cancelAll();
        fire(null);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        assertEquals(System.currentTimeMillis() + DAY, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime, 5000);
    }

    /**
     * Traced: a is expired, b has no expiration, c is of type gosound, d is in the seen set and e
     * installs this app itself, so all five are skipped and f wins. Removing f at index 5 leaves
     * no candidate, so the result is null.
     */
    @Test
    public void bestItemSkipsExpiredSeenInstalledAndCustomizationItems() {
        HyperpushResponse response = new Gson().fromJson("{list:["
                + "{id:'a',type:'themes',expiration:'2016-01-31'},{id:'b',type:'themes'},"
                + "{id:'c',type:'gosound',expiration:'2099-12-31'},{id:'d',type:'themes',expiration:'2099-12-31'},"
                + "{id:'e',type:'install',package_name:'" + app.getPackageName() + "',expiration:'2099-12-31'},"
                + "{id:'f',type:'install',package_name:'com.gau.go.launcherex',expiration:'2099-12-31'}]}", HyperpushResponse.class);
        // commit writes synchronously, so the seen set is in place before getBestItem reads it.
        hyperpush.edit().putStringSet(HyperpushConsts.KEY_SEEN, Collections.singleton("d")).commit();
        HyperpushHandler handler = HyperpushHandler.getInst(app);
        assertEquals("f", handler.getBestItem(response).id);
        response.list.remove(5);
        assertNull(handler.getBestItem(response));
    }

    @Test
    public void aFailedFetchPostsNothingAndSetsTheAlarmFromTheSavedSettings() throws Exception {
        // Port 1 on localhost is not expected to accept a connection, so the fetch fails.
        System.setProperty(NetService.SERVER_SETTING, "http://127.0.0.1:1/");
        try {
            fire(null);
        } finally {
            // Runs whatever fire() does, setting up the stub again for the checks and tests that
            // follow.
            TestSupport.server();
        }
        // The alarm still lands a day out, taken from the saved settings rather than a fresh
        // response.
        assertEquals(System.currentTimeMillis() + DAY, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime, 5000);
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void afterARebootTheStoredAlarmIsSetAgainAndAPassedOneFiresInAMinute() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        app.sendBroadcast(boot);
        TestSupport.idleFor(1);
        // With no stored alarm time, a boot schedules nothing.
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());

        long stored = System.currentTimeMillis() + 3600 * 1000L;
        hyperpush.edit().putLong(HyperpushConsts.KEY_ALARM, stored).commit();
        app.sendBroadcast(boot);
        TestSupport.idleFor(1);
        assertEquals(stored, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime, 2000);
        // A pending alarm is not pushed back when the settings arrive again.
        stored = hyperpush.getLong(HyperpushConsts.KEY_ALARM, 0);
        // The stored time must stay unchanged after this call.
        HyperpushHandler.getInst(app).scheduleAlarm(86400);
        assertEquals(stored, hyperpush.getLong(HyperpushConsts.KEY_ALARM, 0));

        // The stored time was now plus one hour; two hours earlier puts it about an hour in the
        // past, so the boot sets the alarm one minute from now.
        hyperpush.edit().putLong(HyperpushConsts.KEY_ALARM, stored - 2 * 3600 * 1000L).commit();
        app.sendBroadcast(boot);
        TestSupport.idleFor(1);
        assertEquals(System.currentTimeMillis() + 60 * 1000L, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime, 2000);
    }

    /**
     * Fires the alarm, or its receiver, waits for the next alarm to be set and returns what was
     * posted.
     */
    private Notification fire(ShadowAlarmManager.ScheduledAlarm alarm) throws Exception {
        // The alarms are compared by identity: waitFor ends once the shadow reports a different
        // scheduled alarm object, which marks the end of the receiver's work.
        ShadowAlarmManager.ScheduledAlarm before = shadowOf(alarms).peekNextScheduledAlarm();
        if (alarm != null) {
            alarm.operation.send();
        } else {
            app.sendBroadcast(new Intent(app, HyperpushAlarm.class));
        }
        TestSupport.waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != before);
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        // Only the first posted notification is returned, or null if none was posted.
        return posted.isEmpty() ? null : posted.get(0);
    }

    /**
     * Returns the intent saved in the notification's PendingIntent and fails at once if it targets
     * a class other than the expected one.
     */
    private static Intent tap(Notification notification, Class<?> opens) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Uses the same wait as MainActivityTest.start: first the settings response, then 25 seconds
     * for the loader.
     */
    private MainActivity start(Intent intent) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> main.getServerResponse() != null);
        TestSupport.idleFor(25);
        return main;
    }

    /**
     * A separate preferences file where the id of a tapped item is added to KEY_SEEN.
     */
    private SharedPreferences clicks() {
        return app.getSharedPreferences(HyperpushConsts.SHAREDPREFS_CLICKS, Context.MODE_PRIVATE);
    }
}
