/*
 * Describes one promoted theme. Each annotation repeats its field's name, so a field can be
 * renamed without changing its JSON key.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class PromotedThemesResponse {

    @SerializedName("name")
    public String name;
    @SerializedName("package_name")
    public String package_name;
    @SerializedName("googleplay_url")
    public String googleplay_url;
    @SerializedName("preview_image")
    public String preview_image;
    @SerializedName("screenshots")
    public ArrayList<String> screenshots;
    /**
     * Stays 0 when the key is missing, since an int cannot be null.
     */
    @SerializedName("experiment_variant_id")
    public int experiment_variant_id;
    @SerializedName("theme_id")
    public String theme_id;
}
