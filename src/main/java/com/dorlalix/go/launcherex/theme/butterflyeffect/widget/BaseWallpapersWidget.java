/*
 * Runs a subclass hook before each of AppWidgetProvider's onReceive and onUpdate. The base
 * onReceive dispatches update broadcasts to onUpdate, so such a broadcast reaches customOnReceive
 * first and customOnUpdate afterwards.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

public abstract class BaseWallpapersWidget extends AppWidgetProvider{

    @Override
    public void onReceive(Context context, Intent intent) {
        customOnReceive(context, intent);
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        customOnUpdate(context, appWidgetManager, appWidgetIds);
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }


    protected abstract void customOnReceive(Context context, Intent intent);
    protected abstract void customOnUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds);

}
