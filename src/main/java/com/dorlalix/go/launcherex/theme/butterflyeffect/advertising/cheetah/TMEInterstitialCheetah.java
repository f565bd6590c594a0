/*
 * Declares a class with an empty body and no members.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.cheetah;

public class TMEInterstitialCheetah {
}
