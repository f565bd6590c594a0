/*
 * One interstitial entry: name, preferred, a restrict string list and enabled.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import java.util.List;

public class InterstitialToogleResponse {
    public String name;
    public String preferred;
    public List<String> restrict;
    public boolean enabled;
}
