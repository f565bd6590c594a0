/*
 * Declares an empty class; it has no fields or methods.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.aws;

public class TMEInterstitialAmazon {
}
