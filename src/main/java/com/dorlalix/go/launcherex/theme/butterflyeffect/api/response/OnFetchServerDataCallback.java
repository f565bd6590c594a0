/*
 * Single-method callback taking a package name, so a lambda can implement it.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public interface OnFetchServerDataCallback {

    void onFetchedServerData(String packageName);

}
