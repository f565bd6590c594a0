/*
 * Keeps a list of interstitial slots ordered by the current priority of their provider entry, and
 * picks which ready slot to show for an origin. The add methods load the first slot of each
 * provider group, or every slot when grouping is off. The shared callback object then loads the
 * rest of a group when one member reports ready or failed, and forwards events to the outer
 * TMEAdvertisingCallback. Showing a slot adds its provider's change value to its current priority
 * and re-sorts the list, so with a positive change a shown provider falls behind the others.
 * setAdvertisingData should come before any add, or no slot has a priority to sort on.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.admob.TMEInterstitialAdmob;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.facebook.TMECustomInterstitialFacebook;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.facebook.TMEInterstitialFacebook;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.AdvertisingResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.InterstitialToogleResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ProviderResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class TMEAdvertising {
    /**
     * Every Admob slot gets this group and every Facebook slot gets GROUP_FACEBOOK.
     * addInterstitial and startEntireGroup compare these names to decide what loads.
     */
    private static final String GROUP_ADMOB = "admob";

    private static final String GROUP_FACEBOOK = "facebook";

    /**
     * Re-sorted with mInterstitialsPriorityComparator after each add and each show, so index order
     * is priority order.
     */
    ArrayList<TMEInterstitial> mTMEInterstitials;

    /**
     * Bound to the main looper, so onClose callbacks posted by postInterstitialOnClosed run on the
     * UI thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * The comparator and changePriorityFor read priority.current on these entries, and
     * changePriorityFor also changes it.
     */
    private AdvertisingResponse mAdvertisingData;

    private Activity mAct;

    /**
     * Origins already shown while onlyOneInterstitialPerAction is on. Nothing in this class
     * removes entries, so each origin gets at most one show for the life of this object.
     */
    private ArrayList<String> displayed;

    private boolean groupByProvider = true;

    private boolean onlyOneInterstitialPerAction = false;

    //callback from tmeInterstitial
    private TMEInterstitialCallbacks mTMEInterstitialCallbacks = new TMEInterstitialCallbacks() {

        @Override
        public void onReady(String network) {
            //start load all interstitial that is not loaded
            startEntireGroup(network);
            mTMEAC.oneReady(network);
        }

        @Override
        public void onShow(String network, String origin) {
            mTMEAC.onShow(network, origin);
        }

        @Override
        public void onFailed(String network, String error) {
            //start load all interstitial that is not loaded
            startEntireGroup(network);
            mTMEAC.oneFailed(network);
        }

        @Override
        public void onClosed(String network, String origin) {


            mTMEAC.oneClosed(origin);
        }

        // Finds the first slot with that network name, then calls load() on the other slots of its
        // group that are invalid. Ready or loading members are left alone. For example, when an
        // "admob" slot reports ready, an invalid "admob-cpm" slot in the same group starts
        // loading. It does nothing for an unknown name or a slot without a group.
        private void startEntireGroup(String network) {
            TMEInterstitial tei = null;

            for (TMEInterstitial tei0 : mTMEInterstitials) {
                if (tei0.getName().equals(network)) {
                    tei = tei0;
                    break;
                }
            }

            if (tei == null || tei.getGroupName() == null)
                return;

            for (TMEInterstitial tei0 : mTMEInterstitials) {
                if (tei0 == tei)
                    continue;

                if (tei.getGroupName().equals(tei0.getGroupName())
                        && tei0.isInvalid()) {
                    tei0.load();
                }
            }
        }
    };
    /**
     * Set by the constructor and onResume; onPause sets it to null.
     */
    TMEAdvertisingCallback mTMEAC;
    /**
     * Slots with no matching provider entry sort after those that have one; two without an entry
     * compare equal, since null == null. Otherwise the order is ascending by current: 2 against 5
     * gives -3, so the slot with 2 comes first.
     */
    private final Comparator<TMEInterstitial> mInterstitialsPriorityComparator = new Comparator<TMEInterstitial>() {

        @Override
        public int compare(TMEInterstitial inst0, TMEInterstitial inst1) {

            ProviderResponse pr0 = getProviderRespWithName(inst0.getName());
            ProviderResponse pr1 = getProviderRespWithName(inst1.getName());

            if (pr0 == pr1)
                return 0;

            if (pr0 == null)
                return 1;
            else if (pr1 == null)
                return -1;

            return pr0.priority.current - pr1.priority.current;
        }
    };

    /**
     * Starts with no slots and no provider data.
     */
    public TMEAdvertising(TMEAdvertisingCallback tmeac, Activity act) {
        mAct = act;
        mTMEAC = tmeac;

        mTMEInterstitials = new ArrayList<TMEInterstitial>();
        displayed = new ArrayList<String>();
    }

    public void setOnlyOneInterstitialPerAction(boolean oneInterstitial){
        onlyOneInterstitialPerAction=oneInterstitial;
    }

    /**
     * The group check runs before the slot is appended, so the new slot never counts against
     * itself. A null group always counts as first. For example, with grouping on, the first
     * "admob" slot loads at once, while a later one in the same group waits until a member reports
     * ready or failed.
     */
    private void addInterstitial(TMEInterstitial iu) {
        boolean isFirstOfGroup = true;

        if (iu.getGroupName() != null) {
            for (TMEInterstitial tmei : mTMEInterstitials) {
                if (iu.getGroupName().equals(tmei.getGroupName())) {
                    isFirstOfGroup = false;
                    break;
                }
            }
        }

        mTMEInterstitials.add(iu);

        sortInterstitialsByPriority();

        if (isFirstOfGroup || !groupByProvider) {
            iu.load();
        }
    }

    public void setGroupByProvider(boolean b) {
        groupByProvider = b;
    }

    /**
     * Adds nothing when the id is null, is the literal text "null", or MainActivity.withFacebook
     * is false.
     */
    public void addInterstitialFacebook(String adId) {
        if (adId != null && !adId.equals("null") && MainActivity.withFacebook) {
            TMEInterstitialFacebook fi = TMEInterstitialFacebook
                    .newFillInterstitial(GROUP_FACEBOOK, mTMEInterstitialCallbacks, mAct, adId);
            addInterstitial(fi);
        }
    }

    public void addInterstitialFacebookCpm(String adId) {
        if (adId != null && !adId.equals("null") && MainActivity.withFacebook) {
            TMEInterstitialFacebook fi = TMEInterstitialFacebook
                    .newCpmInterstitial(GROUP_FACEBOOK, mTMEInterstitialCallbacks, mAct, adId);
            addInterstitial(fi);
        }

    }

    /**
     * Defaults: preload on, media view on, maximum load count 5.
     */
    public void addCustomInterstitialFacebook(String adId) {
        addCustomInterstitialFacebook(adId, true, true, 5);
    }

    public void addCustomInterstitialFacebook(String adId,
                                              boolean preload,
                                              boolean enableMediaView,
                                              int maxLoadCount) {
        if (adId != null && !adId.equals("null") && MainActivity.withFacebook) {
            TMEInterstitial fi = new TMECustomInterstitialFacebook(GROUP_FACEBOOK, mTMEInterstitialCallbacks,
                    mAct, adId, preload, enableMediaView, maxLoadCount);

            addInterstitial(fi);
        }
    }

    /**
     * Unlike the Facebook methods, the Admob ones do not check MainActivity.withFacebook.
     */
    public void addInterstitialAdmobCpm(String adId) {
        if (adId != null && !adId.equals("null")) {
            TMEInterstitialAdmob ia = TMEInterstitialAdmob.newCpmInterstitial(
                    GROUP_ADMOB, mTMEInterstitialCallbacks, mAct, adId);

            addInterstitial(ia);
        }
    }


    public void addInterstitialAdmob(String adId) {

        if (adId != null && !adId.equals("null")) {
            TMEInterstitialAdmob ia = TMEInterstitialAdmob.newFillInterstitial(
                    GROUP_ADMOB, mTMEInterstitialCallbacks, mAct, adId);

            addInterstitial(ia);
        }
    }

    /**
     * When no slot fits, the listener's onClose is still posted, so the caller's flow continues as
     * if an ad had closed.
     */
    public void showInterstitial(String origin,
                                 TMEInterstitial.ShowCloseListener listener) {

        TMEInterstitial interstitial = decideWhichInterstitialToShow(origin);

        if (interstitial != null)
            showThisInterstitial(interstitial, origin, listener);
        else {
            postInterstitialOnClosed(listener);
        }
    }

    /**
     * The restrict list comes from Global.getInterstitialOnObject(origin). A missing response or a
     * null list allows every provider, while an empty list allows none. The result is the first
     * ready slot in list order, which is the one with the lowest current priority.
     */
    private TMEInterstitial decideWhichInterstitialToShow(String origin) {
        InterstitialToogleResponse interstitialToogleResponse = Global.getInterstitialOnObject(origin);

        List<String> allowedProviders = null;

        if (interstitialToogleResponse != null)
            allowedProviders = interstitialToogleResponse.restrict;


        for (TMEInterstitial tei : mTMEInterstitials) {

            if (tei.isReady()
                    && (allowedProviders == null
                    || allowedProviders.contains(tei.getName()))) {

                return tei;
            }
        }

        return null;
    }

    /**
     * Shows the first ready slot with the given name. Each invalid slot with that name gets its
     * retries reset and reloads, but it cannot be shown on this call. Every case that shows
     * nothing here falls back to the origin-based pick.
     */
    public void showInterstitial(String provider, String origin, TMEInterstitial.ShowCloseListener listener) {
        if (!provider.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial tei : mTMEInterstitials) {
                if (tei.getName().equals(provider)) {
                    if (tei.isReady()) {
                        showThisInterstitial(tei, origin, listener);
                        return;
                    } else if (tei.isInvalid()) {
                        tei.retries = 0;
                        tei.load();
                    }
                }
            }

            //if provider is invalid or didn't exits

            showInterstitial(origin, listener);
        } else
            showInterstitial(origin, listener);

    }

    /**
     * The origin is recorded before show(). With the flag on, a second request from the same
     * origin only posts onClose.
     */
    private void showThisInterstitial(TMEInterstitial interstitial, String origin,
                                      TMEInterstitial.ShowCloseListener listener) {
        if (onlyOneInterstitialPerAction) {
            if (displayed.contains(origin)) {
                postInterstitialOnClosed(listener);
                return;
            } else
                displayed.add(origin);
        }
        interstitial.show(origin, listener);

        // Runs after show() has been called, so the next pick already sees the new order.
        changePriorityFor(interstitial.getName());
    }

    /**
     * Re-sorts even when no provider entry matches, and that leaves the order unchanged.
     */
    private void changePriorityFor(String providerName) {
        ProviderResponse providerResponse = getProviderRespWithName(providerName);

        if (providerResponse != null) {
            logPriorities();

            // Example: current 2 with change 3 becomes 5, and the list is sorted again on it.
            providerResponse.priority.current += providerResponse.priority.change;

            logPriorities();
        }
        sortInterstitialsByPriority();
    }

    private void sortInterstitialsByPriority() {
        Collections.sort(mTMEInterstitials, mInterstitialsPriorityComparator);
    }

    /**
     * Returns the first entry whose name matches exactly, or null when there is no data or no
     * provider list.
     */
    final ProviderResponse getProviderRespWithName(String name) {
        if (mAdvertisingData == null
                || mAdvertisingData.providers == null)
            return null;

        for (ProviderResponse pr : mAdvertisingData.providers) {
            if (pr.name.equals(name)) {
                return pr;
            }
        }

        return null;
    }

    /**
     * The body is empty, so the calls around the priority change have no effect.
     */
    private void logPriorities() {
    }

    /**
     * Every slot is resumed before any is restored, so a restore that loads already has the new
     * callbacks and activity.
     */
    public void onResume(TMEAdvertisingCallback tmeac, Activity act) {
        mAct = act;
        mTMEAC = tmeac;

        //set callbacks and activity to all interstitials
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            tmeInt.resume(mTMEInterstitialCallbacks, mAct);
        }

        //load failure interstitials
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            tmeInt.restore();
        }
    }

    /**
     * Slots are paused before the references are dropped; onResume sets the activity and callback
     * again.
     */
    public void onPause() {
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            tmeInt.pause();
        }

        mTMEAC = null;
        mAct = null;
    }

    /**
     * Afterward the list is empty: noneShown and allFailed return true, oneReady returns false and
     * the count is 0.
     */
    public void onDestroy() {
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            tmeInt.destroy();
        }

        mTMEInterstitials.clear();
    }

    public boolean noneShown() {
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            if (tmeInt.isShown()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Also triggers loading of invalid interstitials found before the first ready one, each with
     * its retry counter reset, so a slot that failed loads again.
     */
    public boolean oneReady() {
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            if (tmeInt.isReady()) {
                return true;
            } else if (tmeInt.isInvalid()) {
                tmeInt.retries = 0;
                tmeInt.load();
            }
        }

        return false;
    }

    public boolean oneLoading() {
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            if (tmeInt.isLoading()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Returns true for an empty list as well.
     */
    public boolean allFailed() {
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            if (!tmeInt.isInvalid()) {
                return false;
            }
        }

        return true;
    }

    public boolean oneInterstitialLoaded() {
        for (TMEInterstitial tmeInt : mTMEInterstitials) {
            if (tmeInt.isLoaded()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A slot that is valid but has retried at least once counts as absent.
     */
    public boolean hasProvider(String providerName) {
        for (TMEInterstitial tmei : mTMEInterstitials) {
            if (tmei.getName().equals(providerName)
                    && !tmei.isInvalid()
                    && tmei.retries == 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * For "any" it returns true if at least one slot is invalid, not only if all are. For a name
     * it returns the state of the first matching slot. An unknown name counts as invalid.
     */
    public boolean isProviderInvalid(String name) {
        if (name.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial tmei : mTMEInterstitials) {
                if (tmei.isInvalid())
                    return true;
            }
            return false;
        } else {
            for (TMEInterstitial tmei : mTMEInterstitials) {
                if (tmei.getName().equals(name))
                    return tmei.isInvalid();
            }
        }

        return true;
    }

    /**
     * For "any" this calls oneReady, which also reloads invalid slots it passes before reaching a
     * ready one.
     */
    public boolean isProviderReady(String name) {
        if (!name.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial tmei : mTMEInterstitials) {
                if (tmei.getName().equals(name) && tmei.isReady())
                    return true;
            }
        } else
            return oneReady();

        return false;
    }

    public boolean isProviderLoading(String name) {
        if (!name.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial tmei : mTMEInterstitials) {
                if (tmei.getName().equals(name) && tmei.isLoading())
                    return true;
            }
        } else
            return oneLoading();

        return false;
    }

    public boolean isProviderInterstitialLoaded(String name) {
        if (!name.equals(AdvertisingConsts.ADS_ANY_NAME)) {
            for (TMEInterstitial tmei : mTMEInterstitials) {
                if (tmei.getName().equals(name) && tmei.isLoaded())
                    return true;
            }
        } else
            return oneInterstitialLoaded();

        return false;
    }

    public int getInterstitalsCount() {
        return mTMEInterstitials.size();
    }

    /**
     * Indexes the priority-sorted list, so the slot at a given index can change after any add or
     * show.
     */
    public TMEInterstitial getInterstitial(int i) {
        return mTMEInterstitials.get(i);
    }

    /**
     * Keeps a reference to the caller's object, not a copy, and resets every current priority to
     * its start: start 3 with current 7 becomes current 3. A null object or provider list throws
     * here.
     */
    public void setAdvertisingData(AdvertisingResponse advertisingData) {
        mAdvertisingData = advertisingData;

        for (ProviderResponse pr : mAdvertisingData.providers) {
            pr.priority.current = pr.priority.start;
        }
    }

    /**
     * Posts to the main thread instead of calling directly, so onClose always runs after the show
     * request returns. A null listener gets nothing.
     */
    private void postInterstitialOnClosed(final TMEInterstitial.ShowCloseListener listener) {
        if (listener != null) {
            mMainHandler.post(new Runnable() {

                @Override
                public void run() {
                    listener.onClose();
                }
            });
        }
    }
}
