package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.content.Context;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;

/**
 * The app this theme needs: its name, package and install URL. GO Launcher by default (Constants),
 * replaced by the apply_to_* fields of the settings the server sent.
 */
public class DynamicPackageName {
    private static DynamicPackageName instance = null;

    private Context context;
    private String name = Constants.DEFAULT_NAME;
    private String packageName = Constants.DEFAULT_PACKAGE_NAME;
    private String packageUrl = Constants.DEFAULT_URL;

    private DynamicPackageName() {
    }

    public static synchronized DynamicPackageName getInstance() {
        if (instance == null) {
            instance = new DynamicPackageName();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * A response without apply_to_package keeps the current app; a missing name or install URL is
     * made from the package.
     */
    public void setServerResponse(ServerResponse response) {
        if (response == null || response.apply_to_package == null) {
            return;
        }
        packageName = response.apply_to_package;
        name = response.apply_to_name != null ? response.apply_to_name : packageName;
        packageUrl = response.apply_to_package_install_url != null
                ? response.apply_to_package_install_url : "market://details?id=" + packageName;
    }

    /**
     * Takes the settings in memory, or else the saved ones, for code that runs without the
     * activity, such as the hyperpush alarm.
     */
    public void loadGlobalDynamicPackage(Context ctx) {
        ServerResponse response = Global.getServerResponse();
        if (response == null) {
            response = Utils.readServerResponseFromSharedPref(ctx != null ? ctx : context);
        }
        setServerResponse(response);
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageUrl() {
        return packageUrl;
    }
}
