package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Stand-in for Google Analytics' GoogleAnalytics, under the shrunken name the app calls; not the
 * real library.
 */
public class e {
    private static e instance;

    private e() {
    }

    public static synchronized e a(Context context) {
        if (instance == null) {
            instance = new e();
        }
        return instance;
    }

    /**
     * A new tracker for the tracking id.
     */
    public l a(String trackingId) {
        return new l(trackingId);
    }
}
