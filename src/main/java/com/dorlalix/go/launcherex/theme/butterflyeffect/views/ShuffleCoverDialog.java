package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.app.Activity;
import android.app.Dialog;

import com.dorlalix.go.launcherex.theme.butterflyeffect.R;

/**
 * Full-screen cover shown for a moment before a gift or the balloons' interstitial; back closes
 * it early.
 */
public class ShuffleCoverDialog extends Dialog {

    public ShuffleCoverDialog(Activity activity) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.dialog_shuffle_cover);
    }
}
