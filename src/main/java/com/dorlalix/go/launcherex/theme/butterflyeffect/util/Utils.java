package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ButtonResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.Experiment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.PromotedThemesResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Helpers shared by the screens: network state, installed apps, store links, the saved settings,
 * the promoted themes list and the battery booster broadcasts.
 */
public class Utils {
    private static final String MARKET_PREFIX = "market://";
    private static final String WEB_STORE_PREFIX = "https://play.google.com/store/apps/";
    private static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";

    public static boolean haveNetworkConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isPromotedAppInstalled(String packageName, Context context) {
        return packageName != null && ApplyUtils.isPackageInstalled(context, packageName);
    }

    public static boolean isFacebookInstalled(Context context) {
        return isPromotedAppInstalled(FACEBOOK_PACKAGE_NAME, context);
    }

    /**
     * Opens a store link in the store app, or its web page when no app takes market links.
     */
    public static void openGooglePlay(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url.replace(MARKET_PREFIX, WEB_STORE_PREFIX))));
        }
    }

    public static void openStore(String packageName, Activity activity) {
        openGooglePlay(activity, MARKET_PREFIX + "details?id=" + packageName);
    }

    public static void rateUs(Activity activity) {
        openStore(activity.getPackageName(), activity);
    }

    /**
     * Other themes for the same launcher, searched in the store.
     */
    public static void moreApps(Activity activity) {
        openGooglePlay(activity, MARKET_PREFIX + "search?q=" + Uri.encode(DynamicPackageName.getInstance().getName() + " theme"));
    }

    /**
     * The server's link for the button, or the store page of its app when it gives none.
     */
    public static void openDynamicButton(Activity activity, ButtonResponse button) {
        if (button.url != null) {
            openGooglePlay(activity, button.url);
        } else {
            openStore(button.id, activity);
        }
    }

    /**
     * The settings last saved by the app or its widget, or BaseConstants' default settings when
     * none were saved yet.
     */
    public static ServerResponse readServerResponseFromSharedPref(Context context) {
        String json = PreferenceManager.getDefaultSharedPreferences(context)
                .getString("settings_json", new BaseConstants().DEFAULT_SETTINGS_JSON);
        try {
            return new Gson().fromJson(json, ServerResponse.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The promoted themes that are not installed yet, in server order. The carousel_cover
     * experiment, when given, puts its cover (the experiment's value) on the theme that its
     * package_name attribute names.
     */
    public static List<PromotedThemesResponse> newPrt(Context context, List<PromotedThemesResponse> themes, Experiment experiment) {
        List<PromotedThemesResponse> result = new ArrayList<PromotedThemesResponse>();
        if (themes == null) {
            return result;
        }
        String coverPackage = experiment == null ? null : experiment.getAttribute("package_name");
        for (PromotedThemesResponse theme : themes) {
            if (isPromotedAppInstalled(theme.package_name, context)) {
                continue;
            }
            if (experiment != null && experiment.value != null && theme.package_name != null
                    && theme.package_name.equals(coverPackage)) {
                theme.preview_image = experiment.value;
            }
            result.add(theme);
        }
        return result;
    }

    /**
     * count random positions from min to max, both included, in ascending order; with max not
     * above min, every position is min.
     */
    public static List<Integer> generateRandomPositionsAds(int min, int max, int count) {
        Random random = new Random();
        List<Integer> positions = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
            positions.add(max > min ? min + random.nextInt(max - min + 1) : min);
        }
        Collections.sort(positions);
        return positions;
    }

    /**
     * The booster itself belongs to other apps; the choice is handed on by broadcast.
     */
    public static void enableBatteryBooster(Context context) {
        Intent intent = new Intent(BaseConstants.BATTERY_BOOSTER_STATUS);
        intent.putExtra(BaseConstants.BATTERY_BOOSTER_STATUS, true);
        context.sendBroadcast(intent);
    }

    public static void disableBatteryBooster(Context context) {
        context.sendBroadcast(new Intent(BaseConstants.DISABLE_SERVICE));
    }
}
