package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

/**
 * An ad provider's failure: its error code, which TMEInterstitial.handleAdFailedErrorCode acts on,
 * and its message.
 */
public class AdvertisingError {
    private final int errorCode;
    private final String message;

    public AdvertisingError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "AdvertisingError [errorCode=" + errorCode + ", message=" + message + "]";
    }
}
