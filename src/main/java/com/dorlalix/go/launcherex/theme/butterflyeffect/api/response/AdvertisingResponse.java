/*
 * Groups the ad-setting lists of a server reply. Four fields take snake_case keys through
 * @SerializedName, while providers matches its own name, and any list whose key is missing stays
 * null.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdvertisingResponse {
    public List<ProviderResponse> providers;
    @SerializedName("banners_on")
    public List<BannersToggleResponse> bannersOn;
    @SerializedName("interstitials_on")
    public List<InterstitialToogleResponse> interstitialsOn;
    @SerializedName("banners_enabled")
    public List<BannersEnabledResponse> bannersEnabled;
    @SerializedName("native_enabled")
    public List<NativesEnabledResponse> nativeEnabled;
}
