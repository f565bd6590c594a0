package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' timing hit builder, under the shrunken name the app calls; not the
 * real library.
 */
public class j {
    private final Map<String, String> hit = new HashMap<>();

    public j() {
        hit.put("&t", "timing");
    }

    public j a(String category) {
        hit.put("&utc", category);
        return this;
    }

    public j a(long timeInMilliseconds) {
        hit.put("&utt", Long.toString(timeInMilliseconds));
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
