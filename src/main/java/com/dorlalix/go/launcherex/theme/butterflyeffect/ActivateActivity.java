package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;

/**
 * Target of the activation reminder: the app opens again on its apply page and applies, as when
 * the required app has just been installed.
 */
public class ActivateActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(R.drawable.notification_activate);
        AnalyticsUtil.getInstance().sendEvent("Click_Activate_Theme_Notification", "Click", "Notification");

        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        mainIntent.putExtra("requiredAppIsInstalled", true);
        startActivity(mainIntent);
        finish();
    }
}
