/*
 * Sends Google Analytics events, timings and screen views through one shared tracker. Callers take
 * the single instance from getInstance and must call setContext before any send method.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsUtil {

    private static AnalyticsUtil instance = null;
    private Tracker mTracker;

    private AnalyticsUtil() {

    }

    /**
     * Builds a new tracker on each call, so a second call replaces the first; until it runs,
     * mTracker is null and all three send methods throw NullPointerException.
     */
    public void setContext(Context context) {

        // Get tracker.
        mTracker = GoogleAnalytics.getInstance(context).newTracker(BaseConstants.GOOGLE_ANALYTICS_ID);
    }

    public void sendEvent(String category, String action, String label) {

        mTracker.send(new HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build());

    }

    public void sendTimeEvent(String category, long timeInMiliseconds) {
        mTracker.send(new HitBuilders.TimingBuilder()
                .setCategory(category)
                .setValue(timeInMiliseconds)
                .build());
    }

    public void sendScreen(String screenName) {

        // The screen name is set on the tracker itself, so it stays attached to later hits until
        // it is changed.
        mTracker.setScreenName(screenName);
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

    }

    public static synchronized AnalyticsUtil getInstance() {

        if (instance == null) {
            instance = new AnalyticsUtil();
        }
        return instance;
    }

}
