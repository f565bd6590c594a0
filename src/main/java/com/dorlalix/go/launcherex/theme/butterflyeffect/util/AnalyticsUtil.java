package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.content.Context;

import com.google.android.gms.analytics.e;
import com.google.android.gms.analytics.g;
import com.google.android.gms.analytics.i;
import com.google.android.gms.analytics.j;
import com.google.android.gms.analytics.l;

/**
 * Single shared analytics sender; setContext has to run before any send method, otherwise mTracker
 * is null.
 */
public class AnalyticsUtil {

    private static AnalyticsUtil instance = null;
    private l mTracker;

    private AnalyticsUtil() {

    }

    /**
     * Calling this again replaces the tracker.
     */
    public void setContext(Context context) {

        // Get tracker.
        mTracker = e.a(context).a(BaseConstants.GOOGLE_ANALYTICS_ID);
    }

    public void sendEvent(String category, String action, String label) {

        mTracker.a(new g()
                .a(category)
                .b(action)
                .c(label)
                .a());

    }

    public void sendTimeEvent(String category, long timeInMiliseconds) {
        mTracker.a(new j()
                .a(category)
                .a(timeInMiliseconds)
                .a());
    }

    public void sendScreen(String screenName) {

        // The screen name is set on the tracker first, so the screen hit that follows carries it.
        mTracker.a(screenName);
        mTracker.a(new i().a());

    }

    /**
     * Synchronized so two threads cannot each create an instance.
     */
    public static synchronized AnalyticsUtil getInstance() {

        if (instance == null) {
            instance = new AnalyticsUtil();
        }
        return instance;
    }

}
