package com.tme.ads.b;

import android.app.Activity;

import com.facebook.ads.ab;
import com.facebook.ads.ad;

/**
 * Stand-in for the company's own custom native interstitial, under the shrunken name the app calls;
 * not the real library. It runs on the Facebook interstitial stand-in: a load is answered as a
 * filled one and showing puts up a placeholder that the user closes. The layout and click settings
 * only shape the real ad's look, so the placeholder takes them and changes nothing.
 */
public class c {
    private final ab interstitial;

    public c(Activity activity, String placementId, int customLayout, boolean disableFullClick, boolean isDismissButton, boolean isCarousel) {
        interstitial = new ab(activity, placementId);
    }

    public void a(boolean disableSettings) {
    }

    public void b(boolean isAppInstallTypeEnable) {
    }

    public void a() {
        interstitial.a();
    }

    public void b() {
        interstitial.c();
    }

    /**
     * Sets the listener; null clears it.
     */
    public void a(ad listener) {
        interstitial.a(listener);
    }

    public void d() {
        interstitial.b();
    }
}
