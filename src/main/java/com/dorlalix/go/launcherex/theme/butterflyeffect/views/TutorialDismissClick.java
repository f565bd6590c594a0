package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import com.afollestad.materialdialogs.c;
import com.afollestad.materialdialogs.h;
import com.afollestad.materialdialogs.v;

/**
 * Dismisses the tutorial dialog on any button action.
 */
final class TutorialDismissClick implements v {

        @Override
        public void onClick(h dialog, c action) {
            dialog.dismiss();
        }
    }
