/*
 * Only sets the bundled wallpaper, and sends no intent to the launcher. The constructor targets
 * the trial package. setPro switches the package and display name to the full build. setFree
 * changes nothing, so once setPro has run the full-build values stay in place. A wallpaper
 * IOException is printed and ignored.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.launchers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.LauncherUtils;

import java.io.IOException;

public class NextLauncherUtils extends LauncherUtils {
    public NextLauncherUtils() {
        launcherPackageName = "com.gtp.nextlauncher.trial";
        launcherName = "Next Launcher 3D Shell Lite";
    }

    /**
     * Keeps the trial values set in the constructor.
     */
    public void setFree() {
    }

    @Override
    public void setPro() {
        launcherPackageName = "com.gtp.nextlauncher";
        launcherName = "Next Launcher 3D Shell";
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
    }
}
