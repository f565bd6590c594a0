package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Google Analytics' event hit builder, under the shrunken name the app calls; not the
 * real library.
 */
public class g {
    private final Map<String, String> hit = new HashMap<>();

    public g() {
        hit.put("&t", "event");
    }

    public g a(String category) {
        hit.put("&ec", category);
        return this;
    }

    public g b(String action) {
        hit.put("&ea", action);
        return this;
    }

    public g c(String label) {
        hit.put("&el", label);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(hit);
    }
}
