package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's Ad type; not the real SDK. Every ad object of
 * the stand-in is one of these.
 */
public interface Ad {
}
