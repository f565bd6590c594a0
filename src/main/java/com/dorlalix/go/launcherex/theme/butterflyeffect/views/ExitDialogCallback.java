/*
 * Answers the exit-confirmation dialog: the positive button finishes the activity it was given,
 * and the negative button takes no action of its own.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.app.Activity;

import com.afollestad.materialdialogs.MaterialDialog;

final class ExitDialogCallback extends MaterialDialog.ButtonCallback {

    final Activity activity;

    ExitDialogCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        activity.finish();
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }
}
