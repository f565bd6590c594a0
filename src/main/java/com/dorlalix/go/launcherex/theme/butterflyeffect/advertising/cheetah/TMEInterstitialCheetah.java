package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.cheetah;

/**
 * Empty class with no members; nothing in these files refers to it.
 */
public class TMEInterstitialCheetah {
}
