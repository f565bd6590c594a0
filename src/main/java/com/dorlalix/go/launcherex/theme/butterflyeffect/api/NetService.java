package com.dorlalix.go.launcherex.theme.butterflyeffect.api;

import android.content.Context;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.DynamicJsonConverter;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;

import retrofit.RestAdapter;

/**
 * Builds the Retrofit Api for one of the app's servers: "cdn" (settings and hyperpush),
 * "harvester" (download pings and experiment events) and, for any other name, the direct API.
 * The system property theme.server, when set, points every server at that one base URL.
 */
public class NetService {
    public static final String SERVER_SETTING = "theme.server";

    public static Api getRestApi(String name, Context context) {
        Global.initCoreConfig();
        CoreConfig config = Global.getCore().getCoreConfig();
        String endpoint = System.getProperty(SERVER_SETTING);

        if (endpoint == null || endpoint.isEmpty()) {
            switch (name) {
                case "cdn":
                    endpoint = config.getCdnUrl();
                    break;
                case "harvester":
                    endpoint = BaseConstants.REAL_TIME_DOWNLOAD_ENDPOINT;
                    break;
                default:
                    endpoint = config.getDirectUrl();
                    break;
            }
        }

        return new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new DynamicJsonConverter())
                .build()
                .create(Api.class);
    }
}
