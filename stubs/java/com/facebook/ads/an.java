package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad media cache flag, under the shrunken
 * name the app calls; not the real SDK. The stand-in makes its images in memory, so the flag
 * changes nothing.
 */
public enum an {
    e
}
