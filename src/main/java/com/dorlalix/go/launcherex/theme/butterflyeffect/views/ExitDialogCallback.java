package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.app.Activity;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Exit confirmation callback. Positive finishes the given activity, and negative just closes the
 * dialog.
 */
final class ExitDialogCallback extends n {

    final Activity activity;

    ExitDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(h dialog) {
        activity.finish();
    }

    @Override
    public void onNegative(h dialog) {
    }
}
