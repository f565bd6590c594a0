/*
 * Middle step of the Dialogs.showToast sequence. The view becomes visible as the show animation
 * starts, and the hide animation starts on it the moment the show animation ends.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.view.View;
import android.view.animation.Animation;

final class ToastShowListener implements Animation.AnimationListener {

    final View toastLayout;

    final Animation hideAnimation;

    ToastShowListener(View toastLayout, Animation hideAnimation) {
        this.toastLayout = toastLayout;
        this.hideAnimation = hideAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        toastLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        toastLayout.startAnimation(hideAnimation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
