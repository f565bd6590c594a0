/*
 * Sets the bundled wallpaper, then starts the launcher's set-theme activity with this app's
 * package name so that the launcher applies it. The action is built once in the constructor from
 * the package name, and the same string is also used as the extra key. A wallpaper IOException or
 * a missing launcher activity is printed and ignored, so the method returns normally in either
 * case.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.launchers;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.LauncherUtils;

import java.io.IOException;

public class ApexLauncherUtils extends LauncherUtils {
    public ApexLauncherUtils() {
        launcherPackageName = "com.anddoes.launcher";
        launcherName = "Apex Launcher";
        launcherActionMyTheme = launcherPackageName + ".SET_THEME";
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
        goIntent.putExtra(launcherPackageName + ".SET_THEME", activity.getPackageName());
        // Starts the launcher's screen in a new task rather than in this activity's task.
        goIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(goIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
