package com.google.android.gms.ads;

/**
 * Stand-in for the Google Mobile Ads SDK's AdRequest; not the real SDK. The stand-in fills every
 * request alike, so a request carries nothing.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        /**
         * Marks a test device; every request of the stand-in is filled alike, so nothing changes.
         */
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
