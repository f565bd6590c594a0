/*
 * Supplies a RecyclerView with wallpaper tiles and, when native ads are ready, ad slots. At
 * construction it copies the wallpapers from MainActivity's in-memory response or from the
 * shared-preferences copy. It then inserts a shared placeholder entry whose thumbnail URL is "ad"
 * into fixed slots. getItemViewType turns that marker into the ad view type, and
 * onCreateViewHolder picks NativeAdHolder or ImageHolder from it. onBindViewHolder gives the ad
 * holder the manager's next ad, or gives the tile holder its two URLs.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdsManager;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.WallpaperResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WallpaperResponse> wallpaperResponseList = new ArrayList<>();
    private Context mContext;
    private Activity activity;
    private String AD = "ad";
    private NativeAdsManager adsManager;
    /**
     * A single instance fills every ad slot. Only its tmbUrl is set, and that is the marker
     * getItemViewType checks.
     */
    private WallpaperResponse adWallpaperResponse;

    public RecyclerAdapter(Activity activity, NativeAdsManager adsManager) {
        mContext = activity.getApplicationContext();
        this.activity = activity;
        this.adsManager = adsManager;

        this.adWallpaperResponse = new WallpaperResponse();
        adWallpaperResponse.tmbUrl = AD;

        populateWallpaperList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType){

            case BaseConstants.AD_VIEW_TYPE:
                View adView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_item_layout, parent, false);
                viewHolder = new NativeAdHolder(adView, mContext);
                break;
            default:
                View imageViewTile = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_tile, parent, false);
                viewHolder = new ImageHolder(imageViewTile, activity);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every bind of an ad slot asks the manager for its next ad rather than keeping one ad per
        // position.
        if(holder instanceof NativeAdHolder){
            NativeAdHolder nativeAdHolder  = (NativeAdHolder) holder;
            nativeAdHolder.loadNativeAd(adsManager.nextNativeAd());
        }

        if(holder instanceof ImageHolder){
            ImageHolder imageHolder = (ImageHolder) holder;
            // position indexes the merged list, so tiles and ad slots share one index space.
            imageHolder.loadImage(wallpaperResponseList.get(position).tmbUrl);
            imageHolder.setFullResURL(wallpaperResponseList.get(position).imgUrl);
        }
    }


    @Override
    public int getItemCount() {
        return (wallpaperResponseList == null) ? 0 : wallpaperResponseList.size();
    }

    @Override
    public int getItemViewType(int position) {

        int viewType = 0; // Default type is images

        // Any entry whose thumbnail URL equals "ad" is treated as an ad slot.
        if((wallpaperResponseList.get(position).tmbUrl.equals(AD))) { // Placeholder entries mark native ad slots
            viewType = BaseConstants.AD_VIEW_TYPE;
        }
        return viewType;
    }


    private void populateWallpaperList(){
        ServerResponse serverResponse;

        // The activity's in-memory response wins, and the shared-preferences copy is read only
        // when that is null. If neither has wallpapers, the list stays empty and getItemCount
        // returns 0.
        if(((MainActivity)activity).getServerResponse() != null){
            serverResponse = ((MainActivity) activity).getServerResponse();
        } else {
            serverResponse = Utils.readServerResponseFromSharedPref(mContext);
        }

        if (serverResponse != null && serverResponse.wallpapers != null) {

            for (WallpaperResponse wallpaperResponse : serverResponse.wallpapers) {
                this.wallpaperResponseList.add(wallpaperResponse);
            }

            // Ads go in only if the manager had already loaded when the adapter was built.
            // Starting at 8 and stepping by 9 leaves eight wallpapers before each ad. For example,
            // with 20 wallpapers ads are inserted at 8 and 17, giving 22 items, and with 8 or
            // fewer no ads are added.
            if ((adsManager != null) && (adsManager.isLoaded())) {
                for(int i = 8; i< serverResponse.wallpapers.size(); i = i + 9) {
                    wallpaperResponseList.add(i, adWallpaperResponse);
                }
            }
        }
    }


}
