package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.appnext;

/**
 * Empty class with no members; nothing in these files refers to it.
 */
public class TMEInterstitialAppNext {
}
