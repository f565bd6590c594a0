package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAdsManager; not the real SDK. A load fills
 * the requested number of native ads on the main looper (a network error without a network), and
 * nextNativeAd() hands them out in turn.
 */
public class NativeAdsManager {
    private final Context context;
    private final String placementId;
    private final int count;
    private final List<NativeAd> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public NativeAdsManager(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        final AdError error = AdError.forRequest(context);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    if (listener != null) listener.onAdError(error);
                    return;
                }
                ads.clear();
                next = 0;
                for (int index = 0; index < count; index++) {
                    ads.add(new NativeAd(context, placementId));
                }
                if (listener != null) listener.onAdsLoaded();
            }
        });
    }

    /**
     * The next native ad, round the loaded ones in turn; null before a load.
     */
    public NativeAd nextNativeAd() {
        if (ads.isEmpty()) return null;
        NativeAd ad = ads.get(next);
        next = (next + 1) % ads.size();
        return ad;
    }

    public boolean isLoaded() {
        return !ads.isEmpty();
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
