/*
 * Adapts an ad object of type c to the TMEInterstitial base class. Load, show, resume and destroy
 * are forwarded to c, and Facebook InterstitialAdListener events become the base's adLoaded,
 * adFailed, adClicked and adClosed calls. While the base's mPaused flag is set, load, failure and
 * dismissal events are stored in mStateInPause instead of being reported. Three display flags come
 * from the global server response at construction and stay false if none has arrived. The listener
 * is passed to c only in resume, and destroy nulls both references, so no method may be called
 * after destroy.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.facebook;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.tme.ads.b.c;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.AdvertisingError;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitial;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitialCallbacks;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

public class TMECustomInterstitialFacebook extends TMEInterstitial {
    private c nativeAd;
    private boolean disableFullClick;
    private boolean isDismissButtonInCustomInterstitial;
    private boolean isCarouselInCustomInterstitial;
    private InterstitialAdListener facebookListener = new InterstitialAdListener() {

        @Override
        public void onAdLoaded(Ad ad) {
            // While paused, the load is recorded in mStateInPause rather than reported through
            // adLoaded.
            if (mPaused) mStateInPause = StateInPause.ad_loaded;
            else adLoaded();
        }

        @Override
        public void onError(Ad ad, AdError error) {
            // lastError is set before the paused check, so a failure seen while paused keeps its
            // code and message; it is cleared only after adFailed has been given it.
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
        public void onInterstitialDisplayed(Ad ad) {}

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (mPaused) mStateInPause = StateInPause.ad_closed;
            else adClosed();
        }
    };

    public TMECustomInterstitialFacebook(String groupName, TMEInterstitialCallbacks callbacks, Activity activity, String placementId, boolean preload, boolean enableMediaView, int maxLoadCount) {
        super("t-me", groupName, callbacks, activity);
        Log.d(mName, preload + " " + enableMediaView + " " + maxLoadCount);
        FacebookUtils.setup();

        // Without a server response, all three flags keep Java's default of false, and c is built
        // with them as false.
        if (Global.getServerResponse() != null) {
            disableFullClick = Global.getServerResponse().disableCustomInterstitialFullClick;
            isDismissButtonInCustomInterstitial = Global.getServerResponse().isDismissButtonInCustomInterstitial;
            isCarouselInCustomInterstitial = Global.getServerResponse().isCarouselInCustomInterstitial;
        }

        // Both a and b are called after construction, with the preload and enableMediaView values
        // logged just above.
        nativeAd = new c(activity, placementId, maxLoadCount, disableFullClick, isDismissButtonInCustomInterstitial, isCarouselInCustomInterstitial);
        nativeAd.a(preload);
        nativeAd.b(enableMediaView);
    }

    @Override
    public void load() {
        // Later calls do nothing once retries reaches MAX_RETRIES, until setReady() resets it, or
        // TMEAdvertising does before a load it asks for.
        if (retries < MAX_RETRIES) {
            // retries is incremented before the load is attempted, so a load that throws still
            // uses up one try.
            retries++;
            mState = States.loading;
            try {
                // An exception here is swallowed, and mState stays at loading.
                nativeAd.a();
            } catch (Exception e) {}
        }
    }

    @Override
    public void show(String id, ShowCloseListener listener) {
        // The base show runs before c's b(), so the base has the id and listener before c is asked
        // to show.
        super.show(id, listener);
        nativeAd.b();
    }

    @Override
    public void resume(TMEInterstitialCallbacks callbacks, Activity activity) {
        super.resume(callbacks, activity);
        // facebookListener is handed to c here and nowhere else in this class, after the base has
        // received the new callbacks and activity.
        nativeAd.a(facebookListener);
    }

    @Override
    public void destroy() {
        super.destroy();
        // c's d() is called while the listener is still attached; it is then detached with a(null)
        // before the references are dropped.
        nativeAd.d();
        nativeAd.a(null);
        facebookListener = null;
        nativeAd = null;
    }

    /**
     * Unlike TMEInterstitialFacebook, no error code leads to another load here.
     */
    @Override
    public void handleAdFailedErrorCode(int errorCode) {
        if (mDelegate instanceof MainActivity) {
            if (Utils.isFacebookInstalled(mDelegate)) return;
        }
    }
}
