package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdSize, under the shrunken name the app calls;
 * not the real SDK. Only the 50 dp high banner that the app asks for is given.
 */
public class l {
    public static final l c = new l(50);

    /** Height in dp; the width follows the parent. */
    final int height;

    private l(int height) {
        this.height = height;
    }
}
