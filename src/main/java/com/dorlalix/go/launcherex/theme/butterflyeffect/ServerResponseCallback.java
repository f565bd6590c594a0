/*
 * Routes the result of the ServerResponse request to MainActivity. On success the response is
 * stored in Global first and then passed to handleSuccess; on failure handleError is called with
 * no details.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class ServerResponseCallback implements Callback<ServerResponse> {
    private final MainActivity activity;

    ServerResponseCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(ServerResponse serverResponse, Response response) {
        Global.setServerResponse(serverResponse);
        activity.handleSuccess(serverResponse);
    }

    @Override
    public void failure(RetrofitError error) {
        activity.handleError();
    }
}
