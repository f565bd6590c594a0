/*
 * Sets the bundled wallpaper, then starts an activity with the fixed action held in
 * launcherMainIntent, passing this app's package under the key "package". The action does not
 * depend on launcherPackageName, so setPro changes the package fields but not the intent that is
 * sent. The intent names no package. Any app that declares the action can take it, and if none
 * does, ActivityNotFoundException reaches the caller.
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

public class SmartLauncherUtils extends LauncherUtils {
    public SmartLauncherUtils() {
        launcherPackageName = "ginlemon.flowerfree";
        launcherName = "Smart Launcher 3";

        launcherMainIntent = "ginlemon.smartlauncher.setGSLTHEME";
    }

    /**
     * Keeps the free-build values set in the constructor.
     */
    public void setFree() {
    }

    @Override
    public void setPro() {
        launcherPackageName = "ginlemon.flowerpro";
        launcherName = "ginlemon.flowerfree";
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

        Intent goIntent = new Intent(launcherMainIntent);
        goIntent.putExtra("package", activity.getPackageName());
        activity.startActivity(goIntent);
    }
}
