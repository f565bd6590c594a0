package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import com.facebook.ads.a_2;
import com.facebook.ads.af;
import com.facebook.ads.h;
import com.facebook.ads.i;

/**
 * Native ad listener. An error only requests speed-up. On load, the ad is shown before being
 * reported, so it is on screen before the speed-up countdown starts.
 */
class NativeAdListener implements i {

    final LoadingScreenDialog dialog;

    final af nativeAd;

    NativeAdListener(LoadingScreenDialog dialog, af nativeAd) {
        this.dialog = dialog;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(a_2 ad, h error) {
        dialog.setShouldSpeedUp();
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        dialog.showNativeAd(nativeAd);
        dialog.adLoadedOk();
    }

    @Override
    public void onAdClicked(a_2 ad) {

    }
}
