/*
 * Checks whether the companion app named by DynamicPackageName is installed, sends the user to the
 * store when it is missing, shows the activation popup and applies the theme. The missing-app path
 * runs checkIfRequiredApp, then launcherRequired, then showLauncherDownloadPopup, whose button
 * calls openStoreURL with getMarketULR4Pkg. The activation path runs showTutorialPopup, whose
 * button calls finalStepInApply, which calls applyLauncher and then shows a success dialog, an
 * interstitial or the top themes list. notifyIsApplied writes the "isThemeApplied" preference and
 * isThemeActivated reads it back. applyLauncher also stores its LauncherUtils in a static field.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.Dialogs;
import com.skyfishjy.library.RippleBackground;

import java.util.HashMap;
import java.util.Set;

public class ApplyUtils {
    /**
     * Keeps the last LauncherUtils given to applyLauncher after that call returns; no other method
     * here reads it.
     */
    private static LauncherUtils launcherUtils;
    /**
     * Request code that openStoreURL passes to startActivityForResult. It is public and not final,
     * so any class can reassign it.
     */
    public static int DOWNLOAD_GO_REQUEST = 235;

    /**
     * Each key found in a resource string is replaced by its value in decodeResource. With
     * "_10101_" mapped to "%s", a resource can carry a slot that String.format fills later.
     */
    private static final HashMap<String, String> codes = new HashMap<>();

    static{
        codes.put("_10101_" , "%s");
    }

    /**
     * Returns null when context is null. Otherwise, a resource "Get _10101_ now" comes back as
     * "Get %s now", and the popups then fill that slot with DynamicPackageName's name.
     */
    public static String decodeResource(Context context,int id){
        String answer = null;

        if (context != null) {
            answer = context.getString(id);

            Set<String> set = codes.keySet();
            // String.replace swaps every occurrence of a key. HashMap iteration order is
            // unspecified, which only matters if one key could occur inside another.
            for (String code : set)
                answer = answer.replace(code, codes.get(code));

        }

        return answer;
    }




    public static void launcherRequired(Activity context) {
        showLauncherDownloadPopup(context);
    }

    public static void openStoreURL(Activity context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse(url));

        // Any result comes back to this activity's onActivityResult tagged with
        // DOWNLOAD_GO_REQUEST.
        context.startActivityForResult(intent, DOWNLOAD_GO_REQUEST);
    }

    /**
     * Returns DynamicPackageName's package URL through getPkgWithTracking, not the web link built
     * by getStoreULR4Pkg.
     */
    public static String getMarketULR4Pkg() {

        return getPkgWithTracking();

    }

    public static String getStoreULR4Pkg(String pkg) {

        // Appends pkg to the web store link as given, with no encoding.
        return "https://play.google.com/store/apps/details?id=" + pkg;
    }

    public static String getNameForPackage(String pkg) {
        return pkg;
    }




    public static void showLauncherDownloadPopup(final Activity context) {
        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.popup_install_keyboard_theme, false)
                .build();

        View view = dialog.getCustomView();
        assert view != null;

        // decodeResource turns the resource's marker into %s, so format inserts the companion
        // app's name at that spot.
        String message = String.format(decodeResource(context, R.string.download_keyboard_message), DynamicPackageName.getInstance().getName());

        TextView text = (TextView) view.findViewById(R.id.download_text);
        text.setText(message);

        final RippleBackground rippleBackground = (RippleBackground) view.findViewById(R.id.downloadRipple);
        // The ripple starts before the dialog is shown, and the button stops it after the store
        // intent is sent.
        rippleBackground.startRippleAnimation();

        view.findViewById(R.id.download_go_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog before leaving for the store, so the popup is not on screen
                // when the user returns.
                dialog.dismiss();
                openStoreURL(context, getMarketULR4Pkg());
                rippleBackground.stopRippleAnimation();
            }
        });

        dialog.show();
    }

    /**
     * The launcherUtils parameter hides the static field of the same name and is passed on to
     * finalStepInApply unchanged.
     */
    public static void showTutorialPopup(final MainActivity context, final LauncherUtils launcherUtils) {

        String message = String.format(decodeResource(context, R.string.activate_launcher_message),
                DynamicPackageName.getInstance().getName());

        final MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.popup_activate_keyboard_theme, false)
                .build();

        View view = dialog.getCustomView();
        assert view != null;

        ((TextView) view.findViewById(R.id.final_text)).setText(message);

        final RippleBackground rippleBackground = (RippleBackground) view.findViewById(R.id.finalMessageRipple);
        rippleBackground.startRippleAnimation();

        view.findViewById(R.id.final_go_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finalStepInApply(launcherUtils, context);
            }
        });

        dialog.show();
    }

    /**
     * The theme is applied first. With no network, it is then marked as applied and the success
     * dialog is shown. With a network, either the "btn_set" interstitial or the top themes list is
     * shown.
     */
    public static void finalStepInApply(LauncherUtils launcherUtils, MainActivity context) {
        // Both branches apply the theme first. Only the offline branch marks it applied and shows
        // the success dialog, so online runs leave "isThemeApplied" unset here.
        if(!Utils.haveNetworkConnection(context)) {
            ApplyUtils.applyLauncher(context, launcherUtils);
            Dialogs.showApplySuccessfully(context);
            notifyIsApplied(context);
        } else {
            ApplyUtils.applyLauncher(context, launcherUtils);

            if (context.mTMEAdvertising.oneReady()) {
                // "btn_set" matches an entry in the interstitials_on list of
                // BaseConstants.DEFAULT_SETTINGS_JSON.
                context.displayInterstitial("btn_set");
            } else {
                context.swapToFragment(BaseConstants.fragmentType.TOP_THEMES_LIST_FRAGMENT);
            }
        }
    }



    /**
     * imm and mainActivity are never read. The result is isPackageInstalled for
     * DynamicPackageName's package, and the popup appears only when that package is missing and
     * showPopup is true.
     */
    public static boolean checkIfRequiredApp(Activity context, InputMethodManager imm, boolean showPopup, Object mainActivity) {

        boolean isGoKeyboard = isPackageInstalled(context, DynamicPackageName.getInstance().getPackageName());

            if (!isGoKeyboard) {
                if(showPopup) {
                    launcherRequired(context);
                }

                return false;
            }

      return true;
    }

    public static void applyLauncher(Activity context, LauncherUtils launcherUtils) {
        ApplyUtils.launcherUtils = launcherUtils;
        ApplyUtils.launcherUtils.applyTheme(context);
    }

   public static boolean isCorrectLauncher(String packageName, Activity context) {
       // Resolves the current default handler for the HOME intent and compares its package with
       // packageName.
       Intent intent = new Intent(Intent.ACTION_MAIN);
       intent.addCategory(Intent.CATEGORY_HOME);
       PackageManager man = context.getPackageManager();
       ResolveInfo info = man.resolveActivity(intent,
               PackageManager.MATCH_DEFAULT_ONLY);
       return info.activityInfo.packageName.equals(packageName);
   }

    /**
     * This method is used to check only if the required app is installed, calls isPackageInstalled with required package name
     *
     * @param ctx context
     * @return true if the app is installed
     */
    public static boolean checkIfRequiredApp(Context ctx) {
        return  isPackageInstalled(ctx, DynamicPackageName.getInstance().getPackageName());
    }

    /**
     * An installed package yields a package context. A missing one throws NameNotFoundException,
     * which is turned into false.
     */
    public static boolean isPackageInstalled(Context ctx, String packageName) {
        boolean goInstalled;
        try {
            ctx.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
            goInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            goInstalled = false;
        }
        return goInstalled;
    }

    public static boolean isRequiredAppInstalled(Context ctx) {
        boolean goInstalled;
        try {
            // Same check as isPackageInstalled, with the package fixed to DynamicPackageName's
            // package name.
            ctx.createPackageContext(DynamicPackageName.getInstance().getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
            goInstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            goInstalled = false;
        }
        return goInstalled;
    }

    public static boolean isThemeActivated(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to false. In this class, only notifyIsApplied writes the key, and it writes
        // true.
        return prefs.getBoolean("isThemeApplied", false);
    }

    /**
     * This will retrieve the store URL of the required package
     *
     * @return store URL
     */
    public static String getPkgWithTracking() {
            return DynamicPackageName.getInstance().getPackageUrl();
    }

    /**
     * This will retrieve the right package name on which the app is working
     *
     * @return package name for current installation
     */
    public static String getPackageName() {
        return DynamicPackageName.getInstance().getPackageName();
    }

    public static boolean checkCorrectApp(Context context) {
        // Always returns false, whatever context is passed.
        return false;
    }

    public static void notifyIsApplied(Activity context){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // commit() writes synchronously, so the flag is stored before rateNotification runs.
        prefs.edit().putBoolean("isThemeApplied", true).commit();

        MainActivity.rateNotification(context);
    }
}
