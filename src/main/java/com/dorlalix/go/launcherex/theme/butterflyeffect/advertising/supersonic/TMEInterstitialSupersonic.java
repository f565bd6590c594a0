/*
 * Declares a class that has no members.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.supersonic;

public class TMEInterstitialSupersonic {
}
