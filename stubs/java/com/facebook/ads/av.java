package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAdsManager, under the shrunken name the app
 * calls; not the real SDK. A load fills the requested number of native ads on the main looper (a
 * network error without a network), and b() hands them out in turn.
 */
public class av {
    private final Context context;
    private final String placementId;
    private final int count;
    private final List<af> ads = new ArrayList<>();
    private int next;
    private Listener listener;

    public av(Context context, String placementId, int count) {
        this.context = context;
        this.placementId = placementId;
        this.count = count;
    }

    public void a(Listener listener) {
        this.listener = listener;
    }

    public void a() {
        final h error = h.forRequest(context);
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
                    ads.add(new af(context, placementId));
                }
                if (listener != null) listener.onAdsLoaded();
            }
        });
    }

    /**
     * The next native ad, round the loaded ones in turn; null before a load.
     */
    public af b() {
        if (ads.isEmpty()) return null;
        af ad = ads.get(next);
        next = (next + 1) % ads.size();
        return ad;
    }

    public boolean c() {
        return !ads.isEmpty();
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(h error);
    }
}
