/*
 * Builds the AdMob request used for each interstitial load, registering three devices as test
 * devices on every request.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.admob;

import com.google.android.gms.ads.AdRequest;

public class AdmobUtils
{
    // ================================================================
    // Utils
    // ================================================================
    public static AdRequest newReq()
    {
        // A fresh request is built on each call.
        return new AdRequest.Builder()
                            .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                            .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                            .addTestDevice("YOUR_TEST_DEVICE_ID_3")
                            .build();

    }
}
