/*
 * Read-only holder whose private fields are filled by a JSON mapper. The key cover fills
 * cover_url, and package_name keeps its own name.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import com.google.gson.annotations.SerializedName;

public class MatchingThemeResponse {
    @SerializedName("package_name")
    private String package_name;
    @SerializedName("cover")
    private String cover_url;

    public String getPackage_name() {
        return package_name;
    }

    public String getCover_url() {
        return cover_url;
    }
}
