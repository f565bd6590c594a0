/*
 * Relays the loading screen's banner result to its LoadingScreenDialog. A failed load only lets
 * the progress speed up, while a loaded banner is shown and reported.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

class BannerAdListener implements AdListener {

    final LoadingScreenDialog dialog;

    BannerAdListener(LoadingScreenDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Ad ad, AdError error) {
        dialog.setShouldSpeedUp();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Clearing first leaves the new banner as the holder's only child.
        dialog.bannerLayout.removeAllViews();
        dialog.bannerLayout.addView(dialog.facebookBanner);
        dialog.adLoadedOk();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }
}
