/*
 * Background service that, once created, runs CheckRequiredAppTask on a Timer, first after 30
 * seconds and then every 10 seconds. The timer and the service's Context are static so that the
 * task can end everything through stopService. stopService cancels the timer and stops the
 * service, and it relies on onCreate having run first.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.Timer;

public class ActivateNotificationService extends Service {

    public static final long DELAY_MILLIS = 1000 * 30;
    public static final long REPEAT_INTERVAL_MILLIS = 1000 * 10;
    public static final long OUT_OF_TIME_MILLIS = 1000 * 60 * 5;

    private static Timer timer;
    static Context context;

    protected String packageName = null;

    public ActivateNotificationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        startService();
    }

    protected void startService() {
        timer = new Timer();
        timer.scheduleAtFixedRate(new CheckRequiredAppTask(this), DELAY_MILLIS, REPEAT_INTERVAL_MILLIS);
    }

    protected static void stopService() {
        timer.purge();
        timer.cancel();
        ((Service) context).stopSelf();
    }

}
