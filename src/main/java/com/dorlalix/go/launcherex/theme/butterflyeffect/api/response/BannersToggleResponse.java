/*
 * Pairs a name with an enabled flag, which is false when its key is missing.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public class BannersToggleResponse {
    public String name;
    public boolean enabled;
}
