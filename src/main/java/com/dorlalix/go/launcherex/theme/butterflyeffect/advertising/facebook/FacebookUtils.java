/*
 * Registers one fixed test device with the Facebook ads SDK; both interstitial classes call this
 * at construction.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.facebook;

import com.facebook.ads.AdSettings;

public class FacebookUtils {
    public static void setup() {
        AdSettings.addTestDevice("3df529b64625d05974ece3660f3df5e0");
    }
}
