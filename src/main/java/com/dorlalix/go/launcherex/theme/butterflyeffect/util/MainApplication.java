/*
 * Application subclass that, on create, hands the application context to the DynamicPackageName,
 * Experiments and AnalyticsUtil singletons and keeps itself in a static field for getInstance. On
 * releases before Jelly Bean it also loads AsyncTask early. It can also broadcast launcher
 * shortcut intents that open its main activity.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;

public class MainApplication extends Application {

    private Context context;
    private static MainApplication instance = null;

    @Override
    public void onCreate() {
        // inject current package to application context
        DynamicPackageName.getInstance().setContext(getApplicationContext());
        Experiments.getInstance().setContext(getApplicationContext());
        AnalyticsUtil.getInstance().setContext(getApplicationContext());

        super.onCreate();
        context = getApplicationContext();

        // getInstance returns null until this line has run, and getContext returns null until the
        // line above has.
        instance = this;

        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            try {
                // Loading AsyncTask here runs its static setup on the main thread; on those older
                // releases its internal handler binds to whichever thread first loads the class.
                Class.forName("android.os.AsyncTask");
            } catch(Throwable ignore) {}
    }

    private void installShortcut() {

        //Creating the shortcutIntent it will be executed when the widget is pressed
        Intent shortcutIntent = new Intent(this, MainActivity.class);
        shortcutIntent.setAction(Intent.ACTION_MAIN);
        shortcutIntent.putExtra("key_additional_shortcut_intent", true);

        //Creating the object that contains all the necessary information for the shortcut
        Intent intent = new Intent();
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, "Awesome Wallpapers");
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(this, R.drawable.ic_launcher));

        //Creating the widget
        intent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        // The uninstall broadcast goes first with the same extras, so a launcher that honours both
        // removes an existing shortcut of this name before adding one.
        getApplicationContext().sendBroadcast(intent);
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        getApplicationContext().sendBroadcast(intent);
    }

    public static MainApplication getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
