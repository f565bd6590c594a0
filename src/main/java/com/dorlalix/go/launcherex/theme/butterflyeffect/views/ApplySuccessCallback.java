/*
 * Closes the apply-success dialog from its positive button with hide() rather than dismiss().
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import com.afollestad.materialdialogs.MaterialDialog;

final class ApplySuccessCallback extends MaterialDialog.ButtonCallback {

    @Override
    public void onPositive(MaterialDialog dialog) {
        dialog.hide();
    }
}
