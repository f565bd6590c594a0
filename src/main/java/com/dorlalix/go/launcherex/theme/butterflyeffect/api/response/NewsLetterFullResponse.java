/*
 * Holds a screen title, a policy string and an array of NewsLetterDataResponse.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

public class NewsLetterFullResponse {

    public String screenTitleFromApply;
    public String policy;
    public NewsLetterDataResponse[] options;

}
