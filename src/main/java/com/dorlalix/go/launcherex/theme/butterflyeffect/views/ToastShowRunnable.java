/*
 * First step of the Dialogs.showToast sequence, posted with the caller's delay. Running it starts
 * the show animation on the toast view, and that animation's listener makes the view visible.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.view.View;
import android.view.animation.Animation;

final class ToastShowRunnable implements Runnable {

    final View toastLayout;

    final Animation showAnimation;

    ToastShowRunnable(View toastLayout, Animation showAnimation) {
        this.toastLayout = toastLayout;
        this.showAnimation = showAnimation;
    }

    @Override
    public void run() {
        toastLayout.startAnimation(showAnimation);
    }
}
