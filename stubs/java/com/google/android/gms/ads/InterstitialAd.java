package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Google Mobile Ads SDK's InterstitialAd; not the real SDK. A load is answered on
 * the main looper, as a filled one when the device has a network and as a network error without
 * one; showing puts up the Facebook stand-in's full-screen placeholder, which the user closes,
 * and closing reports back.
 */
public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        final boolean filled = AdRequest.canLoad(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loaded = filled;
                if (listener == null) return;
                if (filled) listener.onAdLoaded();
                else listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            }
        });
    }

    /**
     * Shows the loaded ad once; without a loaded ad nothing happens.
     */
    public void show() {
        if (!loaded) return;
        loaded = false;
        com.facebook.ads.InterstitialAd.showPlaceholder(context, adUnitId, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdLeftApplication();
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onAdClosed();
            }
        });
        if (listener != null) listener.onAdOpened();
    }
}
