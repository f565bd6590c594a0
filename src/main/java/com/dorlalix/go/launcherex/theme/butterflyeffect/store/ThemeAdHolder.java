package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.view.View;

import com.facebook.ads.NativeAd;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers.NativeAdHolder;

/**
 * Native ad row of the theme store and the carousel; the binding is NativeAdHolder's.
 */
public class ThemeAdHolder extends NativeAdHolder {

    public ThemeAdHolder(View itemView, MainActivity activity) {
        super(itemView, activity);
    }

    public void setAd(NativeAd ad) {
        loadNativeAd(ad);
    }
}
