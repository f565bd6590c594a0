/*
 * Set through onAny on the widget tutorial dialog, so pressing any of its buttons dismisses it.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class TutorialDismissClick implements MaterialDialog.SingleButtonCallback {

        @Override
        public void onClick(MaterialDialog dialog, DialogAction action) {
            dialog.dismiss();
        }
    }
