/*
 * Relaunches MainActivity when the broadcast arrives, replacing the current task and passing
 * requiredAppIsInstalled as true.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class MainActivityRestartReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    MainActivityRestartReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mainIntent = new Intent(context, MainActivity.class);

        // FLAG_ACTIVITY_CLEAR_TASK only works together with FLAG_ACTIVITY_NEW_TASK; together they
        // finish the task's existing activities before the new instance starts.
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra("requiredAppIsInstalled", true);
        activity.startActivity(mainIntent);
    }
}
