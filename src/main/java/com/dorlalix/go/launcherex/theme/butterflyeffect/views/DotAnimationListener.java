package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.animation.Animator;
import android.animation.AnimatorSet;

/**
 * Loops one dot's bounce while the loading dialog is showing. Each restart drops the initial
 * stagger delay so the dots keep their phase offset without extra pauses.
 */
class DotAnimationListener implements Animator.AnimatorListener {
    final LoadingScreenDialog dialog;
    final AnimatorSet animatorSet;
    DotAnimationListener(LoadingScreenDialog dialog, AnimatorSet animatorSet){
        this.dialog = dialog;
        this.animatorSet = animatorSet;
    }
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!dialog.isShowing()) {
            return;
        }
        this.animatorSet.setStartDelay(0);
        this.animatorSet.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
