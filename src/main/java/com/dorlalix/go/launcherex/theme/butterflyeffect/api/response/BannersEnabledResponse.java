/*
 * One banner entry: name, preferred, frequency and enabled; a missing frequency reads 0.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public class BannersEnabledResponse {
    public String name;
    public String preferred;
    public int frequency;
    public boolean enabled;
}
