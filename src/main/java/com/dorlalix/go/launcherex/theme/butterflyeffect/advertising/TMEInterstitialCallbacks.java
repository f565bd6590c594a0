/*
 * Receives interstitial lifecycle events, each keyed by the ad's name, plus the show action.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

public interface TMEInterstitialCallbacks {

	public void onReady(String name);

	public void onFailed(String name, String error);

	public void onShow(String name, String action);

	public void onClosed(String name, String action);
}
