/*
 * Refreshes the main screen after an ad closes. It calls initMovingHand on the main fragment and
 * shows the ads identifier when the page in view is an apply-theme page.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect;

import android.support.v4.app.Fragment;

import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseApplyThemePage;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseMainFragment;

class UpdateMainFragmentRunnable implements Runnable {
    private final AdvertisingCallback callback;

    UpdateMainFragmentRunnable(AdvertisingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // findFragmentById returns null when the container holds no fragment; both instanceof
        // checks then fail and nothing happens.
        Fragment fragment = callback.activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_op02_mi);

        if (fragment instanceof BaseMainFragment) {
            ((BaseMainFragment) fragment).initMovingHand();
        }

        Fragment currentPage = null;

        if (fragment instanceof BaseMainFragment) {
            // The ViewPager's current index picks the page from pages, so pages must stay in the
            // same order as the pager's items.
            currentPage = ((BaseMainFragment) fragment).pages.get(((BaseMainFragment) fragment).viewPager.getCurrentItem());
        }

        if (currentPage instanceof BaseApplyThemePage) {
            callback.activity.showAdsIdentifier();
        }
    }
}
