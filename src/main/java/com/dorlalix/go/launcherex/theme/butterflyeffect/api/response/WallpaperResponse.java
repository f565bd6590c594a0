/*
 * Pairs a thumbnail URL and an image URL read from snake_case JSON keys.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import com.google.gson.annotations.SerializedName;

public class WallpaperResponse {
    @SerializedName("tmb_url")
    public String tmbUrl;
    @SerializedName("img_url")
    public String imgUrl;

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when both URLs match, and this object's URLs must be non-null.
        // Null or any other type falls to Object identity and gives false.
        if (o instanceof WallpaperResponse) {
            WallpaperResponse r = (WallpaperResponse) o;
            return imgUrl.equals(r.imgUrl) && tmbUrl.equals(r.tmbUrl);
        } else {
            return super.equals(o);
        }
    }
}
