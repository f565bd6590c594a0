package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdSize; not the real SDK. Only the 50 dp high
 * banner that the app asks for is given.
 */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    /** Height in dp; the width follows the parent. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
