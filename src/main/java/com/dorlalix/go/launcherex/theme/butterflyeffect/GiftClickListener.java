/*
 * Handles the gift button: it shows a cover dialog, schedules the dialog's timed dismissal and
 * logs a click event.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.os.Handler;
import android.view.View;

import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.ShuffleCoverDialog;

class GiftClickListener implements View.OnClickListener {
    /**
     * Package-visible so DismissCoverRunnable can show the interstitial through the activity.
     */
    final MainActivity activity;

    GiftClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final ShuffleCoverDialog dialog = new ShuffleCoverDialog(activity);

        dialog.show();

        // The Handler binds to the calling thread's looper, which for a click is the UI thread, so
        // the dismissal runs there 3000 ms later.
        new Handler().postDelayed(new DismissCoverRunnable(this, dialog), 3000);

        AnalyticsUtil.getInstance().sendEvent("Click_Gift", "Click", "Home_Screen");
    }
}
