package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's Ad type, under the shrunken name the app calls;
 * not the real SDK. Every ad object of the stand-in is one of these.
 */
public interface a_2 {
}
