/*
 * Holds three base URLs as plain settable fields. NetService uses the CDN one for "cdn" and the
 * direct one for any other name except "harvester". Each value stays null until it is set.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api;

/**
 * Base URLs of the app's servers, set once by Global.initCoreConfig and read by NetService.
 */
public class CoreConfig {
    private String directNewsLetterUrl;
    private String cdnUrl;
    private String directUrl;

    public String getDirectNewsLetterUrl() {
        return directNewsLetterUrl;
    }

    public void setDirectNewsLetterUrl(String directNewsLetterUrl) {
        this.directNewsLetterUrl = directNewsLetterUrl;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }
}
