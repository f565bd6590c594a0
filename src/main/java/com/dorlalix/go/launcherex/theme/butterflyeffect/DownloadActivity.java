/*
 * Opened from the install reminder, it removes that notification, records the tap with analytics,
 * and sends the user to the store page built by ApplyUtils, then finishes so it leaves nothing
 * behind on the back stack.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.DynamicPackageName;

/**
 * Target of the install reminder: the store page of the app this theme needs.
 */
public class DownloadActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(R.drawable.notification_install);
        AnalyticsUtil.getInstance().sendEvent("Click_Required_App_Notification", "Click", "Notification");

        // The global package is loaded before the store link on the next line is built.
        DynamicPackageName.getInstance().loadGlobalDynamicPackage(this);
        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApplyUtils.getMarketULR4Pkg()));
        // NEW_TASK lets the store open in its own task, since this activity finishes right after
        // starting it.
        storeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(storeIntent);
        finish();
    }
}
