/*
 * Keeps one on/off flag for the battery booster in the default shared preferences, and turns the
 * booster on or off whenever the flag is written. getInstance returns one lazily created instance
 * per process. It keeps the Context from the first call and ignores the Context passed on later
 * calls.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

public class BatteryBoosterStatus {
    private static BatteryBoosterStatus instance = null;

    private Context context = null;
    private SharedPreferences preferences;

    private BatteryBoosterStatus(Context context) {
        this.context = context;
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static synchronized BatteryBoosterStatus getInstance(Context context) {
        if (instance == null) {
            instance = new BatteryBoosterStatus(context);
        }

        return instance;
    }

    public boolean getBoosterStatus() {
        return preferences.getBoolean("com.jb.gokeyboard.theme.battery_booster_status", false);
    }

    public void setBoosterStatus(boolean status) {
        // commit saves the flag synchronously, before the booster is switched.
        preferences.edit().putBoolean("com.jb.gokeyboard.theme.battery_booster_status", status).commit();

        if (status) Utils.enableBatteryBooster(context);
        else Utils.disableBatteryBooster(context);
    }

    /**
     * Lets callers tell an unset flag from a stored false, because getBoosterStatus returns false
     * in both cases.
     */
    public boolean hasPrefKey() {
        return preferences.contains("com.jb.gokeyboard.theme.battery_booster_status");
    }
}
