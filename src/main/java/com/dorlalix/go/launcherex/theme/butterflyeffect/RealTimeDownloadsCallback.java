/*
 * Records in the activity's preferences that the real-time downloads request succeeded.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class RealTimeDownloadsCallback implements Callback<Object> {
    private final AdvertisingIdTask task;

    RealTimeDownloadsCallback(AdvertisingIdTask task) {
        this.task = task;
    }

    @Override
    public void success(Object o, Response response) {
        task.activity.preferences.edit().putBoolean("real_time_request", true).apply();
    }

    /**
     * Failures are ignored, so real_time_request keeps whatever value it already had.
     */
    @Override
    public void failure(RetrofitError error) {
    }
}
