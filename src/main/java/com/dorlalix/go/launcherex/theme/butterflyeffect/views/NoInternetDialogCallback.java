/*
 * Answers the no-internet dialog: the positive button takes no action of its own, and the negative
 * one starts watching for connectivity changes and opens the system Wi-Fi picker.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import com.afollestad.materialdialogs.MaterialDialog;

final class NoInternetDialogCallback extends MaterialDialog.ButtonCallback {

    final Activity activity;

    final IntentFilter wifiFilters;

    NoInternetDialogCallback(Activity activity, IntentFilter wifiFilters) {
        this.activity = activity;
        this.wifiFilters = wifiFilters;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
        // Registering the shared static receiver lets Dialogs.restartApp unregister it after
        // WifiEnableReceiver sees a connection.
        activity.registerReceiver(Dialogs.wifiEnableReceiver, this.wifiFilters);
        Intent dialogIntent = new Intent(WifiManager.ACTION_PICK_WIFI_NETWORK);
        activity.startActivity(dialogIntent);
    }
}
