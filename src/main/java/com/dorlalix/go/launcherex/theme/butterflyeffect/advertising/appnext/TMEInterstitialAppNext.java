/*
 * Declares a class with no fields, constructors beyond the default, or methods.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.appnext;

public class TMEInterstitialAppNext {
}
