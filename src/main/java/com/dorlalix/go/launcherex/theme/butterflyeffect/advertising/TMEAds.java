/*
 * Class with no fields or methods; it holds no state at all.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

public class TMEAds {
}
