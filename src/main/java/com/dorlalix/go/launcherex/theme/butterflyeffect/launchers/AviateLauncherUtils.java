/*
 * Starts the launcher's set-theme activity and passes this app's package name under the fixed key
 * "THEME_PACKAGE". The wallpaper is not touched. The action is built in the constructor from the
 * package name. If no activity handles it, the exception is printed and the call returns normally.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.launchers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.LauncherUtils;

public class AviateLauncherUtils extends LauncherUtils {
    public AviateLauncherUtils() {
        launcherPackageName = "com.tul.aviate";
        launcherName = "Yahoo Aviate Launcher";
        launcherActionMyTheme = launcherPackageName + ".SET_THEME";
    }

    @Override
    public void applyTheme(Activity activity) {
        Intent goIntent = new Intent(launcherActionMyTheme);
        goIntent.putExtra("THEME_PACKAGE", activity.getPackageName());
        goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(goIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
