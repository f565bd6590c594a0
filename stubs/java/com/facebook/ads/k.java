package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdSettings, under the shrunken name the app
 * calls; not the real SDK.
 */
public class k {
    /**
     * Marks a test device. The stand-in fills every request alike, so nothing changes.
     */
    public static void a(String testDevice) {
    }

    /** Whether video ads play on their own. */
    public static boolean b() {
        return true;
    }

    /** Whether video ads play on their own over mobile data. */
    public static boolean c() {
        return false;
    }
}
