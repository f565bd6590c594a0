/*
 * Wraps a Facebook Audience Network InterstitialAd as a TMEInterstitial. Instances come from two
 * factories that differ only in the name given to the base: "facebook" or "facebook-cpm". The
 * listener is attached at construction and again on each resume. It turns SDK events into the
 * base's adLoaded, adFailed, adClicked and adClosed calls, or records them in mStateInPause while
 * mPaused is set. load is limited by retries and MAX_RETRIES and marks the ad invalid if loadAd
 * throws. Error code 2001 leads to another load under the same limit, and destroy releases the SDK
 * ad, so nothing may be called after it.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.AdvertisingError;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitial;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitialCallbacks;

public class TMEInterstitialFacebook extends TMEInterstitial {
    private InterstitialAd facebookInterstitial;

    private InterstitialAdListener facebookListener = new InterstitialAdListener() {

        @Override
        public void onAdLoaded(Ad ad) {
            if (mPaused) mStateInPause = StateInPause.ad_loaded;
            else adLoaded();
        }

        @Override
        public void onError(Ad ad, AdError error) {
            // As in the custom variant, the error is kept in lastError while paused and cleared
            // once adFailed has received it.
            lastError = new AdvertisingError(error.getErrorCode(), error.getErrorMessage());
            if (mPaused) mStateInPause = StateInPause.ad_failed;
            else {
                adFailed(lastError);
                lastError = null;
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            adClicked();
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (mPaused) mStateInPause = StateInPause.ad_closed;
            else adClosed();
        }
    };

    /**
     * Both factories build the same SDK setup for the given placement; only the base name differs.
     */
    public static TMEInterstitialFacebook newFillInterstitial(String groupName, TMEInterstitialCallbacks callbacks, Activity activity, String placementId) {
        return new TMEInterstitialFacebook("facebook", groupName, callbacks, activity, placementId);
    }

    public static TMEInterstitialFacebook newCpmInterstitial(String groupName, TMEInterstitialCallbacks callbacks, Activity activity, String placementId) {
        return new TMEInterstitialFacebook("facebook-cpm", groupName, callbacks, activity, placementId);
    }

    /**
     * Private, so instances can only be made through the two factories.
     */
    private TMEInterstitialFacebook(String name, String groupName, TMEInterstitialCallbacks callbacks, Activity activity, String placementId) {
        super(name, groupName, callbacks, activity);
        // Configuramos FacebookSDK
        FacebookUtils.setup();
        // Creamos el Interstitial de Facebook
        facebookInterstitial = new InterstitialAd(activity, placementId);
        // Attached here as well as in resume, so a load made before any resume still reports its
        // outcome.
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void load() {
        // Retries is not reset here: setReady() does, or TMEAdvertising before a load it asks for.
        if (retries < MAX_RETRIES) {
            retries++;
            Log.d("[===]", getGroupName() + "." + getName());
            mState = States.loading;
            try {
                facebookInterstitial.loadAd();
            } catch (Exception e) {
                // A throwing loadAd leaves the state invalid rather than loading, and retries has
                // still been incremented.
                mState = States.invalid;
            }
        }
    }

    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        // Code 2001 reloads through load(), so the retry limit still applies: if retries already
        // equals MAX_RETRIES, nothing happens. All other codes are ignored.
        switch (errorCode) {
            case 2001:
                load();
                break;
            default:
                break;
        }
    }

    @Override
    public void show(String id, ShowCloseListener listener) {
        super.show(id, listener);
        // The base show runs before the SDK show, as in the custom variant.
        facebookInterstitial.show();
    }

    @Override
    public void resume(TMEInterstitialCallbacks callbacks, Activity activity) {
        super.resume(callbacks, activity);
        facebookInterstitial.setAdListener(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        // The SDK ad is destroyed before its listener is cleared and both references are nulled.
        facebookInterstitial.destroy();
        facebookInterstitial.setAdListener(null);
        facebookListener = null;
        facebookInterstitial = null;
    }
}
