/*
 * Sets the bundled wallpaper, then starts the launcher's icon-theme action with this app's package
 * name so that the launcher applies its icons. launcherMainIntent and launcherActionMyTheme are
 * given the same action string, and only launcherActionMyTheme is read here.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.launchers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.LauncherUtils;

import java.io.IOException;

public class NovaLauncherUtils extends LauncherUtils {
    public NovaLauncherUtils() {
        launcherPackageName = "com.teslacoilsw.launcher";
        launcherName = "Nova Launcher";

        launcherMainIntent = launcherPackageName + ".APPLY_ICON_THEME";
        launcherActionMyTheme = launcherPackageName + ".APPLY_ICON_THEME";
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

        Intent goIntent = new Intent(launcherActionMyTheme);
        // Limits delivery to the launcher's package. If that package has no matching activity,
        // startActivity throws ActivityNotFoundException, which propagates to the caller because
        // it is not caught here.
        goIntent.setPackage(launcherPackageName);
        goIntent.putExtra(launcherPackageName + ".extra.ICON_THEME_PACKAGE", activity.getPackageName());
        activity.startActivity(goIntent);
    }
}
