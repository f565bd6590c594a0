/*
 * Broadcasts a request for the launcher to apply this theme. The intent carries type 1, this app's
 * package and the launcher's package, under an action built in the constructor from the package
 * name. A broadcast needs no receiver, so nothing is caught.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.launchers;

import android.app.Activity;
import android.content.Intent;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.LauncherUtils;

public class ZeroLauncherUtils extends LauncherUtils {
    public ZeroLauncherUtils() {
        launcherPackageName = "com.zeroteam.zerolauncher";
        launcherActionMyTheme = launcherPackageName + ".MyThemes.mythemeaction";
    }

    @Override
    public void applyTheme(Activity activity) {
        Intent goIntent = new Intent(launcherActionMyTheme);
        goIntent.putExtra("type", 1);
        goIntent.putExtra("pkgname", activity.getPackageName());
        goIntent.putExtra("launcher_pkgname", launcherPackageName);
        activity.sendBroadcast(goIntent);
    }
}
