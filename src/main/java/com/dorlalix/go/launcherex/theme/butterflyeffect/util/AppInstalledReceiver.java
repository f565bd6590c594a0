/*
 * On a package-install broadcast, reads the new package name; if the name contains one of the
 * listed prefixes, it starts that package's services.ZombieService with a Timmy extra set to true.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

public class AppInstalledReceiver extends BroadcastReceiver {


    private String[] PACKAGE_PREFIXES = {
            "com.jb.gokeyboard.theme.",
            "com.zeroteam.zerolauncher.",
            "com.jb.gosms.",
            "com.gau.go.launcherex."};
    private String packageName = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // For any other action, packageName keeps its earlier value, which is null on a fresh
        // receiver, and the check still runs.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            this.packageName = intent.getData().getSchemeSpecificPart();
        }
        checkForThemePackage(context);
    }

    private void checkForThemePackage(Context context) {
        // The service is started once per matching prefix; for example, com.jb.gosms.x contains
        // only the third entry and starts it once.
        for (String prefix : PACKAGE_PREFIXES)
            if (packageName != null && packageName.contains(prefix)) {
                Intent i = new Intent();
                i.putExtra("Timmy", true);
                // The component class is the package name plus .services.ZombieService.
                i.setComponent(new ComponentName(packageName, packageName + ".services.ZombieService"));
                context.startService(i);

            }
    }
}
