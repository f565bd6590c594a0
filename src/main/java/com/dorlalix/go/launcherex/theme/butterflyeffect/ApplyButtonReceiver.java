/*
 * Receives the broadcast that AdvertisingCallback sends when an ad opened from the set button
 * closes, and switches the activity to the top themes list.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;

class ApplyButtonReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    ApplyButtonReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // A missing extra defaults to true, so only an explicit false skips the swap.
            if (intent.getBooleanExtra("apply_button_dismiss_ad", true)) {
                activity.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
            }
        }
    }
}
