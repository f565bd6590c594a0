package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdSettings; not the real SDK.
 */
public class AdSettings {
    /**
     * Marks a test device. The stand-in fills every request alike, so nothing changes.
     */
    public static void addTestDevice(String testDevice) {
    }

    /** Whether video ads play on their own. */
    public static boolean isVideoAutoplay() {
        return true;
    }

    /** Whether video ads play on their own over mobile data. */
    public static boolean isVideoAutoplayOnMobile() {
        return false;
    }
}
