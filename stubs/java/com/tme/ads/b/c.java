package com.tme.ads.b;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Stand-in for the company's own custom native interstitial, under the shrunken name the app calls;
 * not the real library. It runs on the Facebook interstitial stand-in: a load is answered as a
 * filled one and showing puts up a placeholder that the user closes. The preload, media view, load
 * count and click settings only shape the real ad's loading and look, so the placeholder takes
 * them and changes nothing.
 */
public class c {
    private final InterstitialAd interstitial;

    public c(Activity activity, String placementId, int maxLoadCount, boolean disableFullClick, boolean isDismissButton, boolean isCarousel) {
        interstitial = new InterstitialAd(activity, placementId);
    }

    public void a(boolean preload) {
    }

    public void b(boolean enableMediaView) {
    }

    public void a() {
        interstitial.loadAd();
    }

    public void b() {
        interstitial.show();
    }

    /**
     * Sets the listener; null clears it.
     */
    public void a(InterstitialAdListener listener) {
        interstitial.setAdListener(listener);
    }

    public void d() {
        interstitial.destroy();
    }
}
