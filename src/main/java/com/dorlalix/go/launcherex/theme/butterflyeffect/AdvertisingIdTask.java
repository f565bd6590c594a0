/*
 * Fetches the device advertising ID off the main thread. It then sends the ID with the settings
 * request fields to the harvester API's real-time downloads call; RealTimeDownloadsCallback
 * records a success.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.content.Context;
import android.os.AsyncTask;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.request.SettingsRequest;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;

class AdvertisingIdTask extends AsyncTask<Void, Void, String> {
    /**
     * Package-visible so RealTimeDownloadsCallback can reach the activity's preferences.
     */
    final MainActivity activity;
    private final Context context;

    AdvertisingIdTask(MainActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(activity.getApplicationContext()).getId();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String advertisingId) {
        SettingsRequest settingsRequest = Global.buildSettingsRequest(context);
        NetService.getRestApi("harvester", context).getRealTimeDownloads(settingsRequest.c, settingsRequest.l, settingsRequest.t, settingsRequest.bv, settingsRequest.ds, advertisingId, new RealTimeDownloadsCallback(this));
    }
}
