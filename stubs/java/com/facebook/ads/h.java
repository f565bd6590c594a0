package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdError, under the shrunken name the app calls;
 * not the real SDK.
 */
public class h {
    private final int code;
    private final String message;

    public h(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
