/*
 * Runs on the service's timer thread and, on each tick, decides whether to show one of two ongoing
 * notifications or to stop the service. A run first refreshes the service's packageName, then
 * stops if the back-in-app flag is set or the theme is activated. If the required app is
 * installed, it shows the activate notification and stops. Once five minutes have passed since the
 * stored start time, it shows the install notification if neither app is installed, then stops.
 * Flags in the default preferences keep each notification from being shown again.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.dorlalix.go.launcherex.theme.butterflyeffect.ActivateActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.DownloadActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;

import java.util.TimerTask;

public class CheckRequiredAppTask extends TimerTask {

    final ActivateNotificationService service;

    protected CheckRequiredAppTask(ActivateNotificationService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // check back in app
        // check activated
        // check installed

        service.packageName = ApplyUtils.getPackageName();

        // isBackInApp clears its flag while reading it, so this check fires on one run only.
        if (isBackInApp()) {
            ActivateNotificationService.stopService();
            return;
        }

        if (isThemeActivated()) {
            ActivateNotificationService.stopService();
            return;
        }

        if (isRequiredAppInstalled()) {
            // show activate notification
            SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ActivateNotificationService.context);
            if (!p.getBoolean("activateNotificationShown", false)) {
                showActivateNotification();
            }
            ActivateNotificationService.stopService();
        }

        if (isOutOfTime()) {
            // show install required app notification
            if(!isRequiredAppInstalled() && !ApplyUtils.isPackageInstalled(ActivateNotificationService.context, service.packageName)) {
                SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ActivateNotificationService.context);
                if (!p.getBoolean("activateGoNotificationShown", false)) {
                    showInstallRequiredAppNotification();
                }
            }
            ActivateNotificationService.stopService();
        }
    }

    /**
     * Shows the install prompt that opens DownloadActivity, then records
     * activateGoNotificationShown so that run skips it afterwards.
     */
    protected void showInstallRequiredAppNotification() {
        showNotification(
                service.getString(R.string.install_notification_title),
                service.getString(R.string.install_notification_text),
                new Intent(ActivateNotificationService.context, DownloadActivity.class),
                R.drawable.notification_install
        );

        PreferenceManager.getDefaultSharedPreferences(ActivateNotificationService.context)
                .edit()
                .putBoolean("activateGoNotificationShown", true)
                .commit();
    }

    /**
     * Shows the prompt that opens ActivateActivity, then records activateNotificationShown so that
     * run skips it afterwards.
     */
    protected void showActivateNotification() {
        showNotification(
                service.getString(R.string.activate_notification_title),
                service.getString(R.string.activate_notification_text),
                new Intent(ActivateNotificationService.context, ActivateActivity.class),
                R.drawable.notification_activate
        );

        PreferenceManager.getDefaultSharedPreferences(ActivateNotificationService.context)
                .edit()
                .putBoolean("activateNotificationShown", true)
                .commit();
    }

    /**
     * The drawable id passed as notifyID is used three ways: as the PendingIntent request code, as
     * the notification id, and as the image in the custom layout. The two notifications stay
     * distinct because their drawables differ. setOngoing stops the user from swiping the
     * notification away.
     */
    protected void showNotification(String title, String text, Intent intent, Integer notifyID) {
        PendingIntent pIntent = PendingIntent.getActivity(
                ActivateNotificationService.context,
                notifyID,
                intent,
                32768
        );

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(ActivateNotificationService.context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pIntent)
                .setOngoing(true);

        RemoteViews contentView = new RemoteViews(ActivateNotificationService.context.getPackageName(), R.layout.notification_layout);
        contentView.setImageViewResource(R.id.image, R.mipmap.ic_launcher);
        contentView.setImageViewResource(R.id.status_bar_latest_event_content, notifyID);
        notificationBuilder.setContent(contentView);

        NotificationManager notificationManager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(
                notifyID,
                notificationBuilder.build()
        );
    }

    protected boolean isThemeActivated() {
        return ApplyUtils.isThemeActivated(ActivateNotificationService.context);
    }

    protected boolean isRequiredAppInstalled() {
        return ApplyUtils.isRequiredAppInstalled(ActivateNotificationService.context);
    }

    /**
     * Reads the flag and resets it to false in the same call, so a true value is reported only
     * once. A missing key reads as false.
     */
    protected boolean isBackInApp() {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ActivateNotificationService.context);
        boolean b = p.getBoolean("activateNotificationBackInApp", false);
        p.edit().putBoolean("activateNotificationBackInApp", false).commit();
        return b;
    }

    /**
     * With the start time stored as T, a run at T + 300001 ms returns true and a run at T + 300000
     * ms returns false, because the test is strictly greater than 5 × 60 × 1000. With no stored
     * start, the default of 0 makes the difference equal to the whole current time, so the result
     * is true at once.
     */
    protected boolean isOutOfTime() {
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(ActivateNotificationService.context);
        return (ActivateNotificationService.OUT_OF_TIME_MILLIS < System.currentTimeMillis() - p.getLong("startActivateNotification", 0));
    }

}
