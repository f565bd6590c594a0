package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.n;

/**
 * Positive hides the dialog rather than dismissing it, so the dialog object stays alive.
 */
final class ApplySuccessCallback extends n {

    @Override
    public void onPositive(h dialog) {
        dialog.hide();
    }
}
