/*
 * Applies server configuration to the activity. It first disables every interstitial entry named
 * "open", then runs the interstitial override, the hyperpush override, intent resolution and the
 * VIP check, in that order.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.InterstitialToogleResponse;

class MainActivityConfigRunnable implements Runnable {
    private final MainActivity activity;

    MainActivityConfigRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The entries are changed in place on `activity.serverResponse`, so
        // overrideInterstitialBehaviour and later readers see them already disabled.
        for (InterstitialToogleResponse interstitialToogleResponse : activity.serverResponse.advertising.interstitialsOn) {
            if (interstitialToogleResponse.name.equals("open")) {
                interstitialToogleResponse.enabled = false;
            }
        }
        activity.overrideInterstitialBehaviour();
        activity.overrideWithHyperpushData();
        activity.resolveIncomingIntent();
        activity.checkForVip();
    }
}
