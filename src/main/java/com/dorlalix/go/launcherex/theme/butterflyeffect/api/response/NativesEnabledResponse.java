/*
 * Pairs a name with an enabled flag; element type of AdvertisingResponse.nativeEnabled.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public class NativesEnabledResponse {
    public String name;
    public boolean enabled;
}
