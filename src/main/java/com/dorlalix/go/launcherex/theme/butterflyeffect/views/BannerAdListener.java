package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import com.facebook.ads.a_2;
import com.facebook.ads.h;
import com.facebook.ads.i;

/**
 * Banner listener. On error it requests speed-up. On load it shows the banner and reports success.
 */
class BannerAdListener implements i {

    final LoadingScreenDialog dialog;

    BannerAdListener(LoadingScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(a_2 ad, h error) {
        dialog.setShouldSpeedUp();
    }

    @Override
    public void onAdLoaded(a_2 ad) {
        // Existing views are cleared first so only one banner is ever shown in the holder.
        dialog.bannerLayout.removeAllViews();
        dialog.bannerLayout.addView(dialog.facebookBanner);
        dialog.adLoadedOk();
    }

    @Override
    public void onAdClicked(a_2 ad) {

    }
}
