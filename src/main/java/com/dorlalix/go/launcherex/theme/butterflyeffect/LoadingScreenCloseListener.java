/*
 * Closes the activity's loading screen when an interstitial shows or closes, and records on the
 * activity that the loader was dismissed.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitial;

class LoadingScreenCloseListener implements TMEInterstitial.ShowCloseListener {
    private final MainActivity activity;

    LoadingScreenCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        dismissLoadingScreen();
    }

    @Override
    public void onClose() {
        dismissLoadingScreen();
    }

    /**
     * Both events lead here, so the loader goes away on whichever one the ad reports first.
     */
    private void dismissLoadingScreen() {
        activity.loadingScreenDialog.dismiss();
        activity.isLoaderDismissed = true;
    }
}
