/*
 * Ends the gift cover dialog that GiftClickListener shows and follows it with the gift
 * interstitial.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import com.dorlalix.go.launcherex.theme.butterflyeffect.views.ShuffleCoverDialog;

class DismissCoverRunnable implements Runnable {
    private final GiftClickListener listener;
    private final ShuffleCoverDialog dialog;

    DismissCoverRunnable(GiftClickListener listener, ShuffleCoverDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // If the dialog was already closed, neither the dismiss nor the interstitial happens.
        if (dialog.isShowing()) {
            dialog.dismiss();
            listener.activity.displayInterstitial("click_button_gift", null);
        }
    }
}
