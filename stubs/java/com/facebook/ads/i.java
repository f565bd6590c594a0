package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdListener, under the shrunken name the app
 * calls; not the real SDK.
 */
public interface i {
    void onError(a_2 ad, h error);

    void onAdLoaded(a_2 ad);

    void onAdClicked(a_2 ad);
}
