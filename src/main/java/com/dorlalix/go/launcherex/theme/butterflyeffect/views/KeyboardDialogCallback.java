/*
 * Answers the not-activated dialog: the positive button moves the ViewPager one page forward from
 * its current item, and the negative button takes no action of its own.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.support.v4.view.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

final class KeyboardDialogCallback extends MaterialDialog.ButtonCallback {

    final ViewPager viewPager;

    KeyboardDialogCallback(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void onPositive(MaterialDialog dialog) {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onNegative(MaterialDialog dialog) {
    }

}
