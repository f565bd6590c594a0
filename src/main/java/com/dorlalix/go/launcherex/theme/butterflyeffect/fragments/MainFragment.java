/*
 * Applies this theme in two steps. First ApplyUtils checks that the required launcher is present.
 * Then the tutorial popup is shown with the launcher helper chosen from the current launcher
 * package. launcherFor maps each known launcher package, lite or pro, to its LauncherUtils class,
 * and pro editions get the same class with setPro called.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.fragments;

import com.dorlalix.go.launcherex.theme.butterflyeffect.launchers.ADWLauncherUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.launchers.ApexLauncherUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.launchers.AviateLauncherUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.launchers.GoLauncherUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.launchers.NextLauncherUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.launchers.NovaLauncherUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.launchers.SmartLauncherUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.launchers.ZeroLauncherUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Constants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.DynamicPackageName;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.LauncherUtils;

/**
 * This theme's main screen: the welcome page and the apply page, with no customization pages.
 */
public class MainFragment extends BaseMainFragment {

    /**
     * Without the launcher the download popup is shown; with it, the tutorial popup leads to the
     * final apply step.
     */
    @Override
    public boolean applyTheme(final String type) {
        // A false check returns false at once, so no tutorial is shown.
        if (!ApplyUtils.checkIfRequiredApp(getActivity(), imeManager, true, activity)) {
            return false;
        }
        // The package comes from DynamicPackageName, so the helper matches whichever launcher the
        // app currently targets.
        ApplyUtils.showTutorialPopup(activity, launcherFor(DynamicPackageName.getInstance().getPackageName()));
        return true;
    }

    /**
     * The LauncherUtils of the given launcher package; GO Launcher's for any other package.
     */
    static LauncherUtils launcherFor(String packageName) {
        LauncherUtils launcherUtils;
        // packageName must not be null, because switching on a null String throws
        // NullPointerException before any case is checked.
        switch (packageName) {
            case Constants.ZERO_LAUNCHER_PACKAGE_NAME:
                return new ZeroLauncherUtils();
            case Constants.NEXT_LAUNCHER_PACKAGE_NAME_LITE:
                return new NextLauncherUtils();
            // Example: the Next pro package gets a NextLauncherUtils with setPro called, while the
            // lite package gets a plain one; the Smart pair below works the same way.
            case Constants.NEXT_LAUNCHER_PACKAGE_NAME_PRO:
                launcherUtils = new NextLauncherUtils();
                launcherUtils.setPro();
                return launcherUtils;
            case Constants.ADW_LAUNCHER_PACKAGE_NAME:
                return new ADWLauncherUtils();
            case Constants.AVIATE_LAUNCHER_PACKAGE_NAME:
                return new AviateLauncherUtils();
            case Constants.NOVA_LAUNCHER_PACKAGE_NAME:
                return new NovaLauncherUtils();
            case Constants.APEX_LAUNCHER_PACKAGE_NAME:
                return new ApexLauncherUtils();
            case Constants.SMART_LAUNCHER_PACKAGE_NAME_LITE:
                return new SmartLauncherUtils();
            case Constants.SMART_LAUNCHER_PACKAGE_NAME_PRO:
                launcherUtils = new SmartLauncherUtils();
                launcherUtils.setPro();
                return launcherUtils;
            // Any package not listed above falls back to GoLauncherUtils.
            default:
                return new GoLauncherUtils();
        }
    }
}
