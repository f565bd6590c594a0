/*
 * Holds three step image strings for one package. The key package is a Java keyword, so
 * @SerializedName maps it onto pkg.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import com.google.gson.annotations.SerializedName;

public class SetupImages {

    @SerializedName("package")
    public String pkg;
    @SerializedName("step1")
    public String step1;
    @SerializedName("step2")
    public String step2;
    @SerializedName("step3")
    public String step3;
}
