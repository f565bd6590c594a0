package com.dorlalix.go.launcherex.theme.butterflyeffect.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.RemoteViews;

import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;

/**
 * Collection widget of wallpapers with no voting. It only handles touches and refreshes.
 */
public class StackWallpapersWidget extends BaseWallpapersWidget {

    private RemoteViews rv;

    @Override
    protected void customOnReceive(Context context, Intent intent) {
/*
* 1. Check if the touch intent has been received if so open mainActivity with
* full res URL
* 2. Check for the success intent and if so refresh the collection view
*
* */

        if (intent.getAction().equals("wallpapers.widget.TOUCH_ACTION")) {
            // -1 means the touch lacked the row's fill-in extras, and such touches are ignored.
            int position = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", -1);

            String full_res = intent.getStringExtra("wallpaper_full_res");

            if ((position != -1) && (full_res != null)) {
                Intent mainActivityIntent = new Intent(context, MainActivity.class);
                mainActivityIntent.setAction("wallpapers.widget.TOUCH_ACTION");
                mainActivityIntent.putExtra("wallpaper_full_res", full_res);
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainActivityIntent);
            }
        }
        // Sent by the factory after a network load. It makes the list for that widget id re-query
        // its rows.
        if (intent.getAction().equals("on_success_action")) {
            int appWidgetId = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", 0);
            AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);
            widgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view);
        }
    }

    @Override
    protected void customOnUpdate(Context context, AppWidgetManager widgetManager, int[] appWidgetIds) {
/*
* 1. Create the appropriate intents/pending intents
* 2. Set adapter for collection view
* */

        for (int appWidgetId : appWidgetIds) {

            //Create intent to RemoteViewsService using WallpapersWidgetService class
            Intent serviceIntent = new Intent(context, WallpapersWidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            // 2 tells the factory to notify this class rather than the flipper widget.
            serviceIntent.putExtra("sender_information", 2);
            // The data URI keeps each widget's intent distinct, because extras are ignored when
            // intents are compared.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));


            //Get our remote views
            rv = new RemoteViews(context.getPackageName(), R.layout.stack_widget_layout);

            //Set our remote adapter to the service intent
            //This sets the RemoteViewsFactory for the collection view
            rv.setRemoteAdapter(R.id.list_view, serviceIntent);

            // Set the event onClick listener
            // 1. Set our broadcast intent to be received by this class
            // 2. Set pending intent descriptor
            // 3. set pending intent

            sendTouchIntent(context, appWidgetId);

            // Finally update the existing. If the widget is not present, the OS will add it.
            widgetManager.updateAppWidget(appWidgetId, rv);
        }
    }

    private void sendTouchIntent(Context context, int appWidgetId) {
        Intent touchIntent = new Intent(context, StackWallpapersWidget.class);
        touchIntent.setAction("wallpapers.widget.TOUCH_ACTION");
        touchIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Only a template. Each row adds its position and URL through its fill-in intent.
        PendingIntent touchPendingIntent = PendingIntent.getBroadcast(context, 0, touchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.list_view, touchPendingIntent);
    }

}
