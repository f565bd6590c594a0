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
 * Stack widget with up and down buttons. Votes are broadcast back to this class and then rebuild
 * the widget.
 */
public class FlipperWallpapersWidget extends BaseWallpapersWidget{

    /**
     * These flags carry a vote from customOnReceive into the onUpdate it triggers and are reset
     * after one use.
     */
    private boolean isUpVote;
    private boolean isDownVote;
    private RemoteViews rv;

    @Override
    protected void customOnReceive(Context context, Intent intent) {
/*
* 1. Check if the touch intent has been received if so open mainActivity with
* full res URL
* 2. Check for up and down vote intents if so handle them appropriately
*
* */

        if (intent.getAction().equals("wallpapers.widget.TOUCH_ACTION")) {
            // -1 means the touch lacked a row's fill-in extras, and such touches are ignored.
            int position = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", -1);

            String full_res = intent.getStringExtra("wallpaper_full_res");

            if((position != -1) && (full_res!= null)){
                Intent mainActivityIntent = new Intent(context, MainActivity.class);
                mainActivityIntent.setAction("wallpapers.widget.TOUCH_ACTION");
                mainActivityIntent.putExtra("wallpaper_full_res", full_res);
                // NEW_TASK is required to start an activity from a receiver context.
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mainActivityIntent);
            }
        }

        AppWidgetManager widgetManager = AppWidgetManager.getInstance(context);

        if (intent.getAction().equals("wallpapers.widget.UP_VOTE_ACTION")) {
            // This extra holds the widget id set in sendUpVoteIntent, so only that widget is
            // rebuilt.
            int appWidgetId = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", 0);
            isUpVote = true;
            onUpdate(context, widgetManager, new int[] {appWidgetId});
        }

        if (intent.getAction().equals("wallpapers.widget.DOWN_VOTE_ACTION")) {
            int appWidgetId = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", 0);
            isDownVote = true;
            onUpdate(context, widgetManager, new int[] {appWidgetId});
        }

        // Sent by StackRemoteViewsFactory after a network load, so the stack re-queries its
        // factory.
        if (intent.getAction().equals("on_success_action")) {
            int appWidgetId = intent.getIntExtra("wallpapers.widget.EXTRA_ITEM", 0);
            widgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.stack_view);
        }
    }

    @Override
    protected void customOnUpdate(Context context, AppWidgetManager widgetManager, int[] appWidgetIds) {
/*
* 1. Create the appropriate intents/pending intents
* 2. Set adapter for collection view
* 3. Automatically scroll views for up and down vote intents
* */

        for (int appWidgetId : appWidgetIds) {

            //Create intent to RemoteViewsService using WallpapersWidgetService class
            Intent serviceIntent = new Intent(context, WallpapersWidgetService.class);
            serviceIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            serviceIntent.putExtra("sender_information", 1);
            // Extras are ignored when intents are compared. Putting the whole intent into its data
            // URI keeps each widget's service intent distinct, so widgets do not share one
            // factory.
            serviceIntent.setData(Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME)));

            //Get our remote views
            rv = new RemoteViews(context.getPackageName(), R.layout.flipper_widget_layout);

            //Set our remote adapter to the service intent
            //This sets the RemoteViewsFactory for our StackView in the collection view
            rv.setRemoteAdapter(R.id.stack_view, serviceIntent);

            // Down moves to the next card and up to the previous one. Down wins if both are set.
            if (isDownVote) {
                rv.showNext(R.id.stack_view);
                isDownVote = false;
            } else if (isUpVote) {
                rv.showPrevious(R.id.stack_view);
                isUpVote = false;
            }

            // Set the event onClick listener
            // 1. Set our broadcast intent to be received by this class
            // 2. Set pending intent descriptor
            // 3. set pending intent

            sendTouchIntent(context, appWidgetId);
            sendUpVoteIntent(context, appWidgetId);
            sendDownVoteIntent(context, appWidgetId);

            // Finally update the existing. If the widget is not present, the OS will add it.
            widgetManager.updateAppWidget(appWidgetId, rv);
        }
    }

    private void sendTouchIntent(Context context, int appWidgetId) {
        Intent touchIntent = new Intent(context, FlipperWallpapersWidget.class);
        touchIntent.setAction("wallpapers.widget.TOUCH_ACTION");
        touchIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // All widgets share this template because the request code is always 0. Per-row values
        // come from the fill-in intents.
        PendingIntent touchPendingIntent = PendingIntent.getBroadcast(context, 0, touchIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setPendingIntentTemplate(R.id.stack_view, touchPendingIntent);
    }

    private void sendUpVoteIntent(Context context, int appWidgetId) {
        Intent upVoteIntent = new Intent(context, FlipperWallpapersWidget.class);
        upVoteIntent.setAction("wallpapers.widget.UP_VOTE_ACTION");
        upVoteIntent.putExtra("wallpapers.widget.EXTRA_ITEM", appWidgetId);
        // Up and down stay separate PendingIntents because their actions differ; the widget id as
        // request code keeps each widget's pair apart.
        PendingIntent upVotePendingIntent = PendingIntent.getBroadcast(context, appWidgetId, upVoteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.up_button, upVotePendingIntent);
    }

    private void sendDownVoteIntent(Context context, int appWidgetId) {
        Intent downVoteIntent = new Intent(context, FlipperWallpapersWidget.class);
        downVoteIntent.setAction("wallpapers.widget.DOWN_VOTE_ACTION");
        downVoteIntent.putExtra("wallpapers.widget.EXTRA_ITEM", appWidgetId);
        PendingIntent downVotePendingIntent = PendingIntent.getBroadcast(context, appWidgetId, downVoteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        rv.setOnClickPendingIntent(R.id.down_button, downVotePendingIntent);
    }
}
