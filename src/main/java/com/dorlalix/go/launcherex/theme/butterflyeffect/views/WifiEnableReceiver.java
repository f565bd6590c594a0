/*
 * Receives connectivity and Wi-Fi state broadcasts. When one arrives while Utils reports a network
 * connection, it relaunches the app through Dialogs.restartApp, which also stops further
 * deliveries.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

final class WifiEnableReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (Utils.haveNetworkConnection(context)) {
            Dialogs.restartApp(context);
        }
    }
}
