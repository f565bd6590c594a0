/*
 * Receives events forwarded from TMEAdvertising: a slot ready, shown, failed, or closed for an
 * origin.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

public interface TMEAdvertisingCallback {
    void oneReady(String network);

    void onShow(String network, String origin);

    void oneFailed(String network);

    void oneClosed(String origin);
}
