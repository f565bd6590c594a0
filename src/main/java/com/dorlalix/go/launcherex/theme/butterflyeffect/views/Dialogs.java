/*
 * Static helpers that build and show the app's MaterialDialogs, each handing its button actions to
 * a small callback class, plus an animated toast-style view. The no-internet flow shares
 * wifiEnableReceiver: the dialog's Wi-Fi button registers it, and once a connection exists
 * WifiEnableReceiver calls restartApp, which unregisters it and relaunches MainActivity. showToast
 * chains a delayed runnable, a show animation and a hide animation, so the view appears, stays up,
 * then disappears.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.views;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.ApplyUtils;

public class Dialogs {

    /**
     * A single shared instance, because restartApp must unregister the same object that
     * NoInternetDialogCallback registered.
     */
    static BroadcastReceiver wifiEnableReceiver = new WifiEnableReceiver();

    /**
     * Unregisters before relaunching so that later connectivity broadcasts cannot start
     * MainActivity again.
     */
    static void restartApp(Context ctx) {
        ctx.unregisterReceiver(wifiEnableReceiver);
        Intent i = new Intent(ctx, MainActivity.class);
        // CLEAR_TASK takes effect only together with NEW_TASK. The pair starts MainActivity in a
        // fresh task and finishes the activities already in it.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }


    public static void showNoInternetConnectionDialog(final Activity activity) {
        // Nothing listens for these actions until the user picks the Wi-Fi settings button, where
        // NoInternetDialogCallback registers the receiver with this filter.
        final IntentFilter wifiFilters = new IntentFilter();
        wifiFilters.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiFilters.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        new MaterialDialog.Builder(activity)
                .title(R.string.no_internet_title)
                .content(R.string.no_internet_content)
                .positiveText(R.string.ok)
                .negativeText(R.string.wifi_settings)
                .callback(new NoInternetDialogCallback(activity, wifiFilters))
                .show();
    }

    /**
     * Yes finishes the given activity through ExitDialogCallback, and No takes no further action.
     */
    public static void showExitDialog(final Activity activity) {

        new MaterialDialog.Builder(activity)
                .title(R.string.exit_title)
                .content(R.string.exit_content)
                .positiveText(R.string.yes)
                .negativeText(R.string.no)
                .callback(new ExitDialogCallback(activity))
                .show();
    }


    /**
     * Uses build().show() rather than show(), so the dialog is built and then shown explicitly. Its
     * positive callback hides it instead of dismissing it.
     */
    public static void showApplySuccessfully(final Activity activity) {
        new MaterialDialog.Builder(activity).
                customView(R.layout.dialog_apply_success, false).
                positiveText(R.string.ok).
                positiveColorRes(R.color.green).
                callback(new ApplySuccessCallback()).build().show();
    }

    /**
     * Yes moves the pager forward one page through KeyboardDialogCallback, and No leaves the pager
     * as it is.
     */
    public static void showKeyboardNotActivatedDialog(Activity activity, final ViewPager viewPager) {

        new MaterialDialog.Builder(activity)
                .title(R.string.not_activated_title)
                .titleColorRes(R.color.green)
                .content(R.string.not_activated_content).positiveText(R.string.yes)
                .positiveColorRes(R.color.green)
                .negativeText(R.string.no).negativeColorRes(R.color.background_material_dark)
                .callback(new KeyboardDialogCallback(viewPager))
                .show();
    }

    /**
     * After delay ms the view plays show_toast and becomes visible. When that ends, hide_toast
     * starts but waits hideDelay ms, then sets the view GONE. For example, delay 500 and hideDelay
     * 2000 show the toast at 500 ms and begin hiding it 2000 ms after it is fully shown.
     */
    public static void showToast(Context ctx, View toastLayout, int delay, int hideDelay) {
        final Animation hideAnimation = AnimationUtils.loadAnimation(ctx, R.anim.hide_toast);
        hideAnimation.setStartOffset(hideDelay);
        hideAnimation.setAnimationListener(new ToastHideListener(toastLayout));

        final Animation showAnimation = AnimationUtils.loadAnimation(ctx, R.anim.show_toast);
        showAnimation.setAnimationListener(new ToastShowListener(toastLayout, hideAnimation));

        // The no-argument Handler binds to the calling thread's looper, so showToast must be
        // called on a thread that has one, normally the main thread.
        Handler showToastHandler = new Handler();
        showToastHandler.postDelayed(new ToastShowRunnable(toastLayout, showAnimation), delay);
    }

    public static void showWidgetTutorial(final Activity activity) {
        Log.v("devlog","Show_Dialog_Widget_Tutorial");
        AnalyticsUtil.getInstance().sendEvent("Show_Dialog_Widget_Tutorial", "Show", "Wallpapers_Screen");
        // The decoded text is a format string whose placeholder receives the app's label, read
        // through labelRes.
        String text = String.format(ApplyUtils.decodeResource(activity, R.string.widget_tutorial_text), activity.getString(activity.getApplicationInfo().labelRes));
        // onAny with TutorialDismissClick makes every button dismiss the dialog.
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(R.string.widget_tutorial_title)
                .titleColorRes(R.color.colorAccent)
                .customView(R.layout.dialog_widget_tutorial, false)
                .backgroundColorRes(R.color.or_color)
                .positiveText(R.string.widget_tutorial_button)
                .positiveColorRes(R.color.colorAccent)
                .onAny(new TutorialDismissClick())
                .show();

        // The dialog is already shown by show(), so its custom view exists and this lookup can find
        // the text view.
        TextView tutorialInitialText = (TextView)dialog.findViewById(R.id.initial_text);
        tutorialInitialText.setText(text);
    }

}
