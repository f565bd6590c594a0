/*
 * Last step of the Dialogs.showToast sequence. Once the hide animation ends, the toast view is set
 * GONE, so it is neither drawn nor given layout space.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.view.View;
import android.view.animation.Animation;

final class ToastHideListener implements Animation.AnimationListener {

    final View toastLayout;

    ToastHideListener(View toastLayout) {
        this.toastLayout = toastLayout;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        toastLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
