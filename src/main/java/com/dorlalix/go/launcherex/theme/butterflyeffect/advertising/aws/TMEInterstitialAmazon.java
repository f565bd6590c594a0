package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.aws;

/**
 * Empty class with no members; nothing in these files refers to it.
 */
public class TMEInterstitialAmazon {
}
