/*
 * Relays the loading screen's native ad result to its LoadingScreenDialog. A failure only lets the
 * progress speed up, while a load first fills the ad views and then reports success.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;

class NativeAdListener implements AdListener {

    final LoadingScreenDialog dialog;

    final NativeAd nativeAd;

    NativeAdListener(LoadingScreenDialog dialog, NativeAd nativeAd) {
        this.dialog = dialog;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        dialog.setShouldSpeedUp();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Uses the stored NativeAd rather than the ad argument.
        dialog.showNativeAd(nativeAd);
        dialog.adLoadedOk();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
