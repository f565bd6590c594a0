/*
 * Feeds rows to a widget's collection view from a list of wallpapers. onCreate either starts an
 * asynchronous settings request or, when offline with a cached response, reads the cached copy.
 * The request's callback appends the wallpapers and caches the response as JSON. Through
 * updateOnSuccess it then broadcasts on_success_action to the widget class chosen by the sender
 * code in the creating intent, and that widget calls notifyAppWidgetViewDataChanged so the host
 * reads getCount and getViewAt again. onDataSetChanged does nothing, so only those two paths fill
 * the list.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.NetService;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.request.SettingsRequest;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.WallpaperResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

class StackRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    SharedPreferences sharedPreferences;
    private Context mContext;
    private int appWidgetId;
    // Synchronized: the network callback appends on the main thread while the host reads rows on
    // its binder thread.
    List<WallpaperResponse> wallpaperResponses = Collections.synchronizedList(new ArrayList<WallpaperResponse>());
    private int senderInfo;


    public StackRemoteViewsFactory(Context context, Intent intent){
        mContext=context;
        appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        // The flipper widget sends 1 and the stack widget sends 2. A missing extra gives 101,
        // which updateOnSuccess ignores, so no refresh broadcast follows.
        senderInfo = intent.getIntExtra("sender_information", 101);
    }

    //Initialize the data source.
    //Heavy lifting(such as downloads, etc) should take place here.
    @Override
    public void onCreate() {

        sharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(mContext);
        boolean isSettingsJsonAvailable = sharedPreferences.getBoolean(
                "is_settings_json_available", false);

        Log.v("widget_log", "Wallpapers_Widget_Create");
        AnalyticsUtil.getInstance().sendEvent("Wallpapers_Widget_Create",  "Show",  "Widgets_Screen");

        // The network is used whenever the device is connected or no cached response exists, and
        // the cache is read only when offline with a cached response. Offline without a cache
        // still sends the request, and since failure does nothing, the widget then stays empty.
        if (Utils.haveNetworkConnection(mContext) || !isSettingsJsonAvailable) {
            loadSettingsConfig(mContext);
        } else {
            loadFromJson();
        }
    }

    @Override
    public void onDataSetChanged() {
    }

    @Override
    public void onDestroy() {
        if(wallpaperResponses != null ){
            // Once this is null, getViewAt falls back to a bare item layout.
            wallpaperResponses = null;
        }
        Log.v("widget_log", "Wallpapers_Widget_Delete");
        AnalyticsUtil.getInstance().sendEvent("Wallpapers_Widget_Delete",  "Show",  "Widgets_Screen");
    }

    @Override
    public int getCount() {
        return wallpaperResponses.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews rv;

        if ( wallpaperResponses!= null ) {

            rv = new RemoteViews(mContext.getPackageName(), R.layout.collection_widget_list_item);

            //Load thumbnail images
            Bitmap scaledImage = null;
            try {
                // get() loads synchronously, which is allowed because getViewAt runs off the main
                // thread. On IOException the bitmap stays null and the image view is cleared.
                scaledImage = Picasso.with(mContext)
                        .load(wallpaperResponses.get(position).tmbUrl)
                        .get();
            } catch (IOException e) {
                e.printStackTrace();
            }
            rv.setImageViewBitmap(R.id.image_view, scaledImage);

            Bundle extras = new Bundle();
            extras.putInt("wallpapers.widget.EXTRA_ITEM", position);
            extras.putString("wallpaper_full_res", wallpaperResponses.get(position).imgUrl);

            //Make it possible to distinguish the individual on-click action of a given item
            Intent fillInIntent = new Intent();
            fillInIntent.putExtras(extras);
            // The host merges these extras into the template PendingIntent that the widget sets on
            // the collection. The broadcast then carries the tapped position and full-res URL,
            // which customOnReceive requires before it opens MainActivity.
            rv.setOnClickFillInIntent(R.id.image_view, fillInIntent);

        } else {
            rv = new RemoteViews(mContext.getPackageName(), R.layout.collection_widget_list_item);
        }

        return rv;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null lets the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    private void loadSettingsConfig(Context context) {
        Global.initCoreConfig();
        SettingsRequest req =  Global.buildSettingsRequest(context);
        // The request is asynchronous and its result arrives in mCallback, so onCreate returns
        // before any rows exist.
        NetService.getRestApi("cdn", context)
                .getSettings(req .tv, req .t, req .l, req .c, req .cr, req .e, req .ds,
                        req .dst, req .s, req .p, req .sv, mCallback);

    }

    private void loadFromJson() {
        // Entries are appended without clearing, so the list holds only what this read and the
        // network callback add.
        ServerResponse serverResponse = Utils.readServerResponseFromSharedPref(mContext);
        if (serverResponse != null && serverResponse.wallpapers != null) {
            for (WallpaperResponse wallpaperResponse : serverResponse.wallpapers) {
                this.wallpaperResponses.add(wallpaperResponse);
            }
        }
    }

    Callback<ServerResponse> mCallback = new Callback<ServerResponse>() {

        @Override
        public void success(ServerResponse serverResponse, Response response) {
            // serverResponse.wallpapers must not be null here. After onDestroy there is no list to
            // fill, but the response is still cached.
            if (wallpaperResponses != null)
            for (WallpaperResponse wallpaperResponse : serverResponse.wallpapers) {
                wallpaperResponses.add(wallpaperResponse);
            }

            Gson gson = new GsonBuilder().create();
            String json = gson.toJson(serverResponse);

            // Cache the response in shared preferences so it can be used offline.

            sharedPreferences.edit().putString("settings_json", json).commit();
            // The flag is committed after the JSON, so a reader that sees it true finds the JSON
            // already stored. onCreate uses this flag to choose the cached path.
            sharedPreferences.edit()
                    .putBoolean("is_settings_json_available", true).commit();
            // The broadcast follows caching, so the refresh it triggers reads the new rows.
            updateOnSuccess();
        }

        @Override
        public void failure(RetrofitError retrofitError) { }
    };

    final void updateOnSuccess(){
        // The cases match the sender codes each widget puts in its service intent. The refresh
        // therefore goes back to the widget type that created this factory and names the widget id
        // it was built for.
        switch (senderInfo){
            case 1:{
                Intent intent = new Intent(mContext, FlipperWallpapersWidget.class);
                intent.setAction("on_success_action");
                intent.putExtra("wallpapers.widget.EXTRA_ITEM", appWidgetId);
                mContext.sendBroadcast(intent);
                break;
            }
            case 2:{
                Intent intent = new Intent(mContext, StackWallpapersWidget.class);
                intent.setAction("on_success_action");
                intent.putExtra("wallpapers.widget.EXTRA_ITEM", appWidgetId);
                mContext.sendBroadcast(intent);
                break;
            }
            default:{
                break;
            }
        }

    }

}
