/*
 * Handles interstitial ad events for MainActivity. When a network reports ready or failed, it
 * re-checks whether the loading dialog may close, reading the shared `activity.mTMEAdvertising`
 * state. When an ad closes, it notifies the activity, refreshes the main fragment on the UI
 * thread, and then acts on the id of the button that opened the ad.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEAdvertisingCallback;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEInterstitial;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ButtonResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.InterstitialToogleResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

class AdvertisingCallback implements TMEAdvertisingCallback {
    /**
     * Package-visible so UpdateMainFragmentRunnable can reach the activity through this callback.
     */
    final MainActivity activity;

    AdvertisingCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void oneReady(String network) {
        Log.d("DEVTAG", "oneReady " + network);
        // A network that becomes ready and one that fails can both change the answer of
        // canCloseLoadingDialog, so each event re-checks it.
        maybeStopLoading();
    }

    @Override
    public void oneFailed(String network) {
        Log.d("DEVTAG", "oneFailed " + network);
        maybeStopLoading();
    }

    @Override
    public void onShow(String network, String origin) {
    }

    @Override
    public void oneClosed(String id) {
        activity.handleOneClosed();

        // runOnUiThread runs the runnable at once when already on the UI thread and queues it
        // otherwise; the runnable touches fragments.
        activity.runOnUiThread(new UpdateMainFragmentRunnable(this));

        // With a null id only the shared steps above run; a switch on a null String would throw
        // NullPointerException.
        if (id == null) {
            return;
        }

        switch (id) {
            case "btn_set":
                // The intent goes through LocalBroadcastManager, so only receivers in this process
                // see it; ApplyButtonReceiver reacts by switching to the top themes list.
                Intent mIntent = new Intent("apply_button_dismiss_ad");
                mIntent.putExtra("apply_button_dismiss_ad", true);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(mIntent);
                break;
            case "btn_moreth":
                Utils.moreApps(activity);
                break;
            case "btn_dynamic":
                ButtonResponse buttonResponse = Global.getDynamicButton(activity);

                assert buttonResponse != null;

                // With screenshots the dynamic button opens an in-app preview; with a null or
                // empty list it falls back to Utils.openDynamicButton.
                if (buttonResponse.screenshots != null && buttonResponse.screenshots.size() > 0) {
                    activity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, buttonResponse.id, buttonResponse.screenshots, -1, -1);
                    MainActivity.isCarouselFragmentLauncher = true;
                } else {
                    Utils.openDynamicButton(activity, buttonResponse);
                }
            default:
                break;
        }
    }

    /**
     * Does nothing while no loading dialog exists; otherwise it tells the dialog the ads are
     * loaded once canCloseLoadingDialog allows it.
     */
    private void maybeStopLoading() {
        if (activity.loadingScreenDialog != null) {
            if (canCloseLoadingDialog()) {
                activity.loadingScreenDialog.adLoaded();
            }
        }
    }

    /**
     * Returns true when every provider failed. Otherwise the preferred provider for "open" decides
     * first: loading gives false and ready gives true. After that, interstitials are scanned in
     * index order and the first one that is ready or loading decides. If none is either, it
     * returns true. Example: the preferred provider is absent, interstitial 0 is loading and
     * interstitial 1 is ready; index 0 is checked first, so the result is false.
     */
    private boolean canCloseLoadingDialog() {
        TMEInterstitial interstitial;

        if (!activity.mTMEAdvertising.allFailed()) {
            final InterstitialToogleResponse interstitialToogleResponse = Global.getInterstitialOnObject("open");

            if (interstitialToogleResponse != null) {
                if (interstitialToogleResponse.preferred != null && activity.mTMEAdvertising.hasProvider(interstitialToogleResponse.preferred)) {
                    if (activity.mTMEAdvertising.isProviderLoading(interstitialToogleResponse.preferred)) {
                        return false;
                    } else if (activity.mTMEAdvertising.isProviderReady(interstitialToogleResponse.preferred)) {
                        return true;
                    }
                }
            }

            for (int i = 0; i < activity.mTMEAdvertising.getInterstitalsCount(); i++) {
                interstitial = activity.mTMEAdvertising.getInterstitial(i);

                if (interstitial.isReady()) {
                    return true;
                } else if (interstitial.isLoading()) {
                    return false;
                }
            }
        }

        return true;
    }
}
