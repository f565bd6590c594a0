/*
 * Sets the bundled wallpaper, then asks the launcher whose package is set in the constructor to
 * load this app as its theme. The wallpaper step runs first, and its IOException is only printed,
 * so a wallpaper failure never blocks the theme request. The theme request goes through a chooser.
 * If that throws ActivityNotFoundException, a direct component launch is tried, and any failure
 * there is dropped without a trace.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.launchers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.LauncherUtils;

import java.io.IOException;

public class ADWLauncherUtils extends LauncherUtils {
    public ADWLauncherUtils() {
        launcherPackageName = "org.adw.launcher";
        launcherName = "ADW.Launcher";
    }

    @Override
    public void applyTheme(Activity activity) {
        Context context = activity.getApplicationContext();
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        if (wallpaperManager != null) {
            try {
                Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(),
                        R.drawable.wallpaper);
                wallpaperManager.setBitmap(bmp);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try {
            // The action and the extra key are both the package name plus a suffix, so changing
            // the package in the constructor changes both.
            Intent goIntent = new Intent(launcherPackageName + ".THEME_PACKAGE");
            goIntent.putExtra(launcherPackageName + ".theme.NAME", activity.getPackageName());
            activity.startActivity(Intent.createChooser(goIntent,"ADW Not Installed"));
        } catch (ActivityNotFoundException e) {
            try {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.setComponent(new ComponentName(launcherPackageName, launcherPackageName + ".theme.NAME"));
                activity.startActivity(intent);
            } catch (Exception p) {
            }
        }
    }
}
