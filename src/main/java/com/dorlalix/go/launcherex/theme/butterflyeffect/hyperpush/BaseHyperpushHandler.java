/*
 * When the alarm fires, handleAlarmTriggered sends the device settings and the time-zone offset to
 * the cdn API. It then lets the subclass's getBestItem pick an item, posts that item and adds its
 * id to the seen set. The server's frequency, or the saved one after a failure, sets the next
 * alarm. The alarm's time is kept in the same preferences file as the seen set, where
 * scheduleAlarm and restartCurrentAlarm read it back.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.hyperpush;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.app.NotificationCompat;

import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.request.SettingsRequest;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.HyperpushResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.themes.ThemesActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fetches the hyperpush list when the alarm fires, posts the notification of the best item,
 * remembers which items were seen and clicked, and keeps the next alarm set.
 */
public abstract class BaseHyperpushHandler {
    /**
     * Intent extra carrying the notified item, as JSON, to the screen it opens.
     */
    public static final String EXTRA_ITEM = "hyperpush_item";

    /**
     * Serves as both the notification id and the PendingIntent request code, so a new push
     * replaces the one still shown and FLAG_UPDATE_CURRENT gives the old PendingIntent the new
     * item's extras.
     */
    private static final int NOTIFICATION_ID = 2;

    /**
     * The application context, so a handler built from an activity does not keep that activity.
     */
    private final Context mContext;

    protected BaseHyperpushHandler(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Called only with a response whose list is non-null; returning null posts nothing this time.
     */
    public abstract HyperpushItem getBestItem(HyperpushResponse data);

    public Context getContext() {
        return mContext;
    }

    private SharedPreferences seenPreferences() {
        return mContext.getSharedPreferences(HyperpushConsts.SHAREDPREFS_NAME, Context.MODE_PRIVATE);
    }

    public List<String> getStoreSeenItems() {
        // A copy of the stored set, in no set order; empty when nothing was seen yet.
        return new ArrayList<String>(seenPreferences().getStringSet(HyperpushConsts.KEY_SEEN, new HashSet<String>()));
    }

    private void storeSeenItem(String id) {
        // The set from getStringSet is copied before adding, since SharedPreferences must not have
        // its returned set changed; a repeated id leaves the set as it was.
        Set<String> seen = new HashSet<String>(getStoreSeenItems());
        seen.add(id);
        seenPreferences().edit().putStringSet(HyperpushConsts.KEY_SEEN, seen).apply();
    }

    public void storeClickedItem(String id) {
        // Clicks go to a file of their own, though under the same KEY_SEEN key as the seen ids.
        SharedPreferences clicks = mContext.getSharedPreferences(HyperpushConsts.SHAREDPREFS_CLICKS, Context.MODE_PRIVATE);
        Set<String> clicked = new HashSet<String>(clicks.getStringSet(HyperpushConsts.KEY_SEEN, new HashSet<String>()));
        clicked.add(id);
        clicks.edit().putStringSet(HyperpushConsts.KEY_SEEN, clicked).apply();
    }

    /**
     * True when every package the item checks (or else its own package) is installed.
     */
    public boolean arePackagesInstalled(HyperpushItem item, Context context) {
        List<String> packages = item.check_packages;
        // With no check list the item's own package is checked, so a null package_name makes the
        // result false.
        if (packages == null || packages.isEmpty()) {
            packages = new ArrayList<String>();
            packages.add(item.package_name);
        }
        for (String packageName : packages) {
            if (packageName == null || !ApplyUtils.isPackageInstalled(context, packageName)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sound, background and font pushes customize pages that this theme does not have.
     */
    public boolean isCustomizationPush(HyperpushItem item) {
        return HyperpushConsts.TYPE_GO_SOUND.equals(item.type)
                || HyperpushConsts.TYPE_GO_BACKGROUND.equals(item.type)
                || HyperpushConsts.TYPE_GO_FONT.equals(item.type);
    }

    public void handleAlarmTriggered() {
        SettingsRequest request = Global.buildSettingsRequest(mContext);
        // Whole hours from UTC without daylight saving; integer division truncates, so +5:30
        // (19,800,000 ms) sends 5 and -3:30 sends -3.
        int timeZone = TimeZone.getDefault().getRawOffset() / (60 * 60 * 1000);
        NetService.getRestApi("cdn", mContext).getHyperpush(request.tv, request.t, request.l, request.c,
                request.cr, request.e, request.ds, request.dst, request.s, timeZone, new Callback<HyperpushResponse>() {
                    @Override
                    public void success(HyperpushResponse response, Response r) {
                        // A response without a list posts nothing but still sets the next alarm
                        // below.
                        if (response.list != null) {
                            HyperpushItem item = getBestItem(response);
                            if (item != null) {
                                showNotification(item);
                                storeSeenItem(item.id);
                            }
                        }
                        // The frequency is in seconds; zero or less sets no alarm and keeps the
                        // old stored time.
                        setAlarm(response.frequency);
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Without an answer the saved settings' frequency keeps the cycle going.
                        setAlarm(Utils.readServerResponseFromSharedPref(mContext).hyperpush_frequency);
                    }
                });
    }

    /**
     * A "themes" item opens its themes; any other opens the app, which resolves the item.
     */
    private void showNotification(HyperpushItem item) {
        Class<?> target = HyperpushConsts.TYPE_THEMES.equals(item.type) ? ThemesActivity.class : MainActivity.class;
        Intent intent = new Intent(mContext, target);
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK drops
        // any task the target already had.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(HyperpushConsts.KEY_HYPERPUSH_ID, item.id);
        intent.putExtra(HyperpushConsts.HYPERPUSH_TYPE, item.type);
        intent.putExtra(HyperpushConsts.KEY_HYPERPUSH_PACKAGE_NAME, item.package_name);
        // ThemesActivity rebuilds the whole item from this JSON.
        intent.putExtra(EXTRA_ITEM, new Gson().toJson(item));
        PendingIntent pendingIntent = PendingIntent.getActivity(mContext, NOTIFICATION_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(item.title)
                .setContentText(item.text)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        // A bitmask of DEFAULT_ flags; with neither vibrate nor sound it stays 0, a silent
        // notification without vibration.
        int defaults = 0;
        if (item.vibrate) {
            defaults |= NotificationCompat.DEFAULT_VIBRATE;
        }
        if (item.sound) {
            defaults |= NotificationCompat.DEFAULT_SOUND;
        }
        builder.setDefaults(defaults);
        ((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Sets the alarm the given number of seconds ahead, unless one is already pending; the
     * settings' hyperpush_frequency starts it.
     */
    public void scheduleAlarm(long seconds) {
        // Acts only when the stored time has passed or none was stored (0); with a stored time ten
        // minutes ahead nothing happens.
        if (seenPreferences().getLong(HyperpushConsts.KEY_ALARM, 0) <= System.currentTimeMillis()) {
            setAlarm(seconds);
        }
    }

    private void setAlarm(long seconds) {
        if (seconds <= 0) {
            return;
        }
        Calendar time = DateUtils.setDelayNotification(null, seconds, mContext);
        // Stored so scheduleAlarm and restartCurrentAlarm can tell when the alarm is due.
        seenPreferences().edit().putLong(HyperpushConsts.KEY_ALARM, time.getTimeInMillis()).apply();
    }

    /**
     * Sets the stored alarm again, as after a reboot; one whose time has passed fires in a minute.
     */
    public void restartCurrentAlarm() {
        long alarm = seenPreferences().getLong(HyperpushConsts.KEY_ALARM, 0);
        if (alarm == 0) {
            return;
        }
        // Seconds left, negative once passed: a time 30 s gone gives -30, raised to 60; one two
        // hours ahead gives 7200, kept as is.
        long seconds = (alarm - System.currentTimeMillis()) / 1000;
        setAlarm(Math.max(seconds, 60));
    }
}
