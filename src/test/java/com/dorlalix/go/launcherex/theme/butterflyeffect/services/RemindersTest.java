/*
 * Covers the reminder flow around the required launcher package, plus a few standalone helpers.
 * Leaving MainActivity for the store starts ActivateNotificationService. Each CheckRequiredAppTask
 * run weighs whether the launcher is installed, whether the user is back in the app or has applied
 * the theme, and the time stored when the service started. The run then keeps waiting, stops
 * silently, or posts an activate or an install notification. Tapping the notification opens an
 * activity that routes the user on and cancels it. Package-added broadcasts, the loader's booster
 * checkbox, CustomSpinner, PackageNameComparator, LocationUtils.isEurope and TypeOfSettings are
 * checked separately.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dorlalix.go.launcherex.theme.butterflyeffect.ActivateActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.DownloadActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.TestSupport;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.TypeOfSettings;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseMainFragment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.LocationUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.PackageNameComparator;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.CustomSpinner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {
    /**
     * The launcher the reminders wait for; the store URLs and installLauncher use this name.
     */
    private static final String LAUNCHER = "com.gau.go.launcherex";
    private Application app;
    private NotificationManager notifications;
    private SharedPreferences preferences;

    @Before
    public void setUp() throws Exception {
        // server() is called for its side effect of pointing the app at the test server, which
        // MainActivity asks for settings on start.
        TestSupport.reset();
        TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
    }

    @Test
    public void leavingForTheLauncherStartsTheReminderWhoseNotificationBringsTheUserBackToApply() throws Exception {
        MainActivity main = start().get();
        BaseMainFragment fragment = (BaseMainFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);
        // With the launcher not installed, applying shows a dialog whose button leads to the
        // store.
        fragment.applyThemePage.getView().findViewById(R.id.btn_apply_theme).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.download_go_btn).performClick();
        assertEquals("market://details?id=" + LAUNCHER, shadowOf(main).getNextStartedActivity().getDataString());

        // Leaving for the store also started the reminder service; startedService builds it from
        // that queued intent.
        ActivateNotificationService service = startedService();
        installLauncher();
        // The task is run directly on the test thread rather than scheduled, so each run is
        // exactly one check.
        new CheckRequiredAppTask(service).run();
        // With the launcher now installed, the run posts the activate notification and stops the
        // service.
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Notifications are looked up by id, and the app uses the drawable's id as the
        // notification id.
        Notification notification = shadowOf(notifications).getNotification(R.drawable.notification_activate);
        assertEquals(app.getString(R.string.activate_notification_title), notification.extras.getString(Notification.EXTRA_TITLE));

        // tap checks that the notification opens ActivateActivity; creating it is enough for it to
        // start MainActivity.
        ActivateActivity activate = Robolectric.buildActivity(ActivateActivity.class, tap(notification, ActivateActivity.class)).create().get();
        Intent back = shadowOf(activate).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(back.getBooleanExtra("requiredAppIsInstalled", false));
        // Opening ActivateActivity also cancelled the activate notification.
        assertNull(shadowOf(notifications).getNotification(R.drawable.notification_activate));
    }

    @Test
    public void fiveMinutesWithoutTheLauncherBringOneInstallReminderThatOpensItsStorePage() throws Exception {
        MainActivity main = start().get();
        // Opening the store directly starts the reminder service too, as the dialog's button did
        // in the previous test.
        ApplyUtils.openStoreURL(main, ApplyUtils.getMarketULR4Pkg());
        ActivateNotificationService service = startedService();
        // Backdates the service's start by six minutes, past five, while the launcher stays
        // uninstalled.
        preferences.edit().putLong(BaseConstants.START_ACTIVATE_SERVICE_ELAPSED_TIME, System.currentTimeMillis() - 6 * 60 * 1000).commit();
        new CheckRequiredAppTask(service).run();
        assertTrue(shadowOf(service).isStoppedBySelf());
        Notification notification = shadowOf(notifications).getNotification(R.drawable.notification_install);
        assertEquals(app.getString(R.string.install_notification_title), notification.extras.getString(Notification.EXTRA_TITLE));

        DownloadActivity download = Robolectric.buildActivity(DownloadActivity.class, tap(notification, DownloadActivity.class)).create().get();
        // DownloadActivity forwards to the launcher's store page and cancels the install
        // notification.
        assertEquals("market://details?id=" + LAUNCHER, shadowOf(download).getNextStartedActivity().getDataString());
        assertNull(shadowOf(notifications).getNotification(R.drawable.notification_install));

        // The next reminder does not post it again.
        new CheckRequiredAppTask(Robolectric.buildService(ActivateNotificationService.class).create().get()).run();
        // A fresh service's run posts nothing, so the install reminder appears only once.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
    }

    @Test
    public void theReminderWaitsForTheLauncherAndStopsSilentlyWhenTheUserIsBackOrHasApplied() throws Exception {
        ActivityController<MainActivity> controller = start();
        MainActivity main = controller.get();
        ApplyUtils.openStoreURL(main, ApplyUtils.getMarketULR4Pkg());
        // With the activity paused the user is away, so the first run neither notifies nor stops.
        controller.pause();
        ActivateNotificationService service = startedService();
        CheckRequiredAppTask task = new CheckRequiredAppTask(service);
        task.run();
        assertFalse(shadowOf(service).isStoppedBySelf());
        controller.resume();
        // After resume, the same task sees the user back in the app and stops the service without
        // notifying.
        task.run();
        assertTrue(shadowOf(service).isStoppedBySelf());

        // Once the theme is marked applied, even an installed launcher brings no activate
        // notification.
        ApplyUtils.notifyIsApplied(main);
        installLauncher();
        service = Robolectric.buildService(ActivateNotificationService.class).create().get();
        new CheckRequiredAppTask(service).run();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(notifications).getNotification(R.drawable.notification_activate));
    }

    @Test
    public void siblingThemesWakeTheirServiceAndTheLauncherRestartsTheApp() throws Exception {
        MainActivity main = start().get();
        // Adding the bluemorpho package starts that package's ZombieService with Timmy set to
        // true, and restarts no activity.
        packageAdded("com.gau.go.launcherex.theme.bluemorpho");
        Intent zombie = shadowOf(app).getNextStartedService();
        assertEquals("com.gau.go.launcherex.theme.bluemorpho.services.ZombieService", zombie.getComponent().getClassName());
        assertTrue(zombie.getBooleanExtra("Timmy", false));
        assertNull(shadowOf(main).getNextStartedActivity());

        // An unrelated package starts nothing; the launcher package restarts MainActivity rather
        // than waking a service.
        packageAdded("com.example.notes");
        packageAdded(LAUNCHER);
        assertNull(shadowOf(app).getNextStartedService());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(restart.getBooleanExtra("requiredAppIsInstalled", false));
        // Exactly one restart: a second read finds no further started activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theLoadersBoosterCheckboxHandsTheChoiceOnAndTheStoredChoiceWins() throws Exception {
        // The loading dialog's booster checkbox starts unchecked on a first run.
        CheckBox box = start().get().loadingScreenDialog.boosterCheckBox;
        assertFalse(box.isChecked());
        box.performClick();
        // Checking broadcasts the booster status action with a true extra; unchecking broadcasts
        // DISABLE_SERVICE instead.
        assertEquals(BaseConstants.BATTERY_BOOSTER_STATUS, lastBroadcast().getAction());
        assertTrue(lastBroadcast().getBooleanExtra(BaseConstants.BATTERY_BOOSTER_STATUS, false));
        box.performClick();
        assertEquals(BaseConstants.DISABLE_SERVICE, lastBroadcast().getAction());
        // A third click checks it again, so the stored choice is on before the second start.
        box.performClick();

        // The server's batteryBooster is off, but the user's choice stays on the next start.
        int broadcasts = shadowOf(app).getBroadcastIntents().size();
        // Preferences persist within the test, so the second MainActivity restores the stored
        // choice as checked.
        assertTrue(start().get().loadingScreenDialog.boosterCheckBox.isChecked());
        // Equal counts show that restoring the choice sends no broadcast.
        assertEquals(broadcasts, shadowOf(app).getBroadcastIntents().size());
    }

    @Test
    public void customSpinnerShowsItsPromptUntilAnItemIsChosen() {
        CustomSpinner spinner = new CustomSpinner(app);
        spinner.setPrompt("Pick a theme");
        spinner.setAdapter(new ArrayAdapter<String>(app, android.R.layout.simple_spinner_item, new String[] {"Silk Moth"}));
        // With nothing chosen the selection is -1, and the adapter serves the prompt text for
        // position -1.
        assertEquals(-1, spinner.getSelectedItemPosition());
        assertEquals("Pick a theme", ((TextView) spinner.getAdapter().getView(-1, null, spinner)).getText().toString());
        assertEquals("Silk Moth", ((TextView) spinner.getAdapter().getView(0, null, spinner)).getText().toString());
    }

    @Test
    public void packageNamesMatchingThePrioritiesComeFirst() {
        List<String> names = new ArrayList<String>(Arrays.asList("com.gau.go.launcherex.theme.silkmoth",
                "com.redraw.Monarch", "com.gau.go.launcherex.theme.butterflyeffect", "com.zeroteam.zerolauncher.theme.bluemorpho"));
        // Priorities are matched in list order, so the butterfly name precedes the blue one and
        // the two names matching neither follow.
        Collections.sort(names, new PackageNameComparator(Arrays.asList("butterfly", "blue")));
        assertEquals(Arrays.asList("com.gau.go.launcherex.theme.butterflyeffect", "com.zeroteam.zerolauncher.theme.bluemorpho",
                "com.redraw.Monarch", "com.gau.go.launcherex.theme.silkmoth"), names);
        // With null priorities the comparator still puts butterflyeffect first and bluemorpho
        // last.
        Collections.sort(names, new PackageNameComparator(null));
        assertEquals("com.gau.go.launcherex.theme.butterflyeffect", names.get(0));
        assertEquals("com.zeroteam.zerolauncher.theme.bluemorpho", names.get(3));
    }

    @Test
    public void isEuropeFollowsTheSimCountry() {
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // isEurope goes by the SIM country code: de, gr and gb count, while us and an empty code
        // do not.
        shadowOf(telephony).setSimCountryIso("de");
        assertTrue(LocationUtils.isEurope(app));
        shadowOf(telephony).setSimCountryIso("gr");
        assertTrue(LocationUtils.isEurope(app));
        shadowOf(telephony).setSimCountryIso("gb");
        assertTrue(LocationUtils.isEurope(app));
        shadowOf(telephony).setSimCountryIso("us");
        assertFalse(LocationUtils.isEurope(app));
        shadowOf(telephony).setSimCountryIso("");
        assertFalse(LocationUtils.isEurope(app));
    }

    @Test
    public void onlySettingsAndUpdateCodesAreValidTypes() {
        // 200 maps to update and -1 to none; 100 is a valid type, none's own value is not.
        assertEquals(TypeOfSettings.update, TypeOfSettings.int2type(200));
        assertEquals(TypeOfSettings.none, TypeOfSettings.int2type(-1));
        assertTrue(TypeOfSettings.isValidType(100));
        assertFalse(TypeOfSettings.isValidType(TypeOfSettings.none.getValue()));
    }

    /**
     * Builds, starts and resumes MainActivity, waits for its settings, then runs 25 s of looper
     * time; the controller is returned so a test can pause and resume it.
     */
    private ActivityController<MainActivity> start() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor(() -> controller.get().getServerResponse() != null);
        TestSupport.idleFor(25);
        return controller;
    }

    private ActivateNotificationService startedService() {
        // Takes the next service start queued on the application and fails unless it is
        // ActivateNotificationService.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ActivateNotificationService.class.getName(), started.getComponent().getClassName());
        // Built from the started intent so the service sees the extras the app sent.
        return Robolectric.buildService(ActivateNotificationService.class, started).create().get();
    }

    private void installLauncher() {
        PackageInfo info = new PackageInfo();
        info.packageName = LAUNCHER;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = LAUNCHER;
        // Makes the launcher appear installed, which changes what CheckRequiredAppTask finds on
        // its next run.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /**
     * Robolectric registers the manifest's receivers by action alone, so they miss a package:
     * broadcast: it is handed to those the manifest declares for it, as Android does, and sent.
     */
    private void packageAdded(String packageName) throws Exception {
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        // Each receiver class the manifest declares for this intent is created by reflection,
        // which needs a no-argument constructor, and called directly.
        for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(added, 0)) {
            ((BroadcastReceiver) Class.forName(receiver.activityInfo.name).newInstance()).onReceive(app, added);
        }
        app.sendBroadcast(added);
        // Runs the work the receivers posted before the test reads the started intents.
        TestSupport.idleFor(1);
    }

    private static Intent tap(Notification notification, Class<?> opens) {
        // The intent saved in the content PendingIntent is what a tap would launch.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(opens.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private Intent lastBroadcast() {
        List<Intent> broadcasts = shadowOf(app).getBroadcastIntents();
        // The most recent broadcast; throws if none has been sent.
        return broadcasts.get(broadcasts.size() - 1);
    }
}
