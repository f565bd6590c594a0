/*
 * Feeds the top-themes list. The constructor builds the row data through Utils.newPrt,
 * getItemViewType picks a row kind for each position, onCreateViewHolder inflates the matching
 * holder and onBindViewHolder fills it. Rows whose preview_image is "ad" become native ad rows
 * filled from the shared NativeAdsManager, and one footer row follows the data.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdsManager;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.PromotedThemesResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ThemesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<PromotedThemesResponse> promotedThemesResponses = new ArrayList<>();

    /**
     * These view type codes are returned by getItemViewType and switched on in onCreateViewHolder,
     * where any value other than cell or ad falls to the footer branch.
     */
    public static final int VIEW_TYPE_CELL = 101;
    public static final int VIEW_TYPE_FOOTER = 102;
    public static final int VIEW_TYPE_AD = 103;

    private MainActivity activity;
    private NativeAdsManager nativeAdsManager;
    public ThemesRecyclerAdapter(MainActivity activity, NativeAdsManager nativeAdsManager,  List<PromotedThemesResponse> themes) {
        this.activity = activity;
        this.nativeAdsManager = nativeAdsManager;

        populateThemesList(themes);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if(viewType==VIEW_TYPE_CELL) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_theme_image, parent, false);
            return new ThemeImageHolder(view, activity);
        } else if(viewType==VIEW_TYPE_AD){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_native_ad, parent, false);
            return new ThemeAdHolder(view, activity);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cell_theme_image, parent, false);
            return new FooterViewHolder(view, activity);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ThemeImageHolder) {
            ThemeImageHolder imageHolder = (ThemeImageHolder)holder;
            imageHolder.loadImage(promotedThemesResponses.get(position).preview_image);
            imageHolder.setFullResImage(promotedThemesResponses.get(position).screenshots);
            imageHolder.setPackageForTheme(promotedThemesResponses.get(position).package_name);
        } else if(holder instanceof ThemeAdHolder) {
            ThemeAdHolder adHolder = (ThemeAdHolder)holder;
            // Each bind of an ad row takes the manager's next ad rather than keeping one ad per
            // position.
            adHolder.setAd(nativeAdsManager.nextNativeAd());
        }else if (holder instanceof FooterViewHolder) {
        }
    }

    // One extra row for the footer
    @Override
    public int getItemCount() {
        // With 10 entries this returns 11: positions 0 to 9 are data and position 10 is the
        // footer.
        return promotedThemesResponses == null?0:promotedThemesResponses.size()+1;
    }

    public void refreshImages() {
        Collections.addAll(promotedThemesResponses, new PromotedThemesResponse[0]);
        // Shuffling reorders the same entries in place, and the caller must notify the adapter
        // afterwards for the list to redraw.
        Collections.shuffle(promotedThemesResponses);
    }

    private void populateThemesList(List<PromotedThemesResponse> themes) {
        promotedThemesResponses = Utils.newPrt(activity, themes, null);
    }

    @Override
    public int getItemViewType(int position) {
         // This check comes before any list lookup, because position size has no entry and get
         // would throw.
         if(position == promotedThemesResponses.size()) {
             return VIEW_TYPE_FOOTER;
         }

         // Ad placeholders are marked by a preview image of "ad"
         if(promotedThemesResponses.get(position).preview_image.equals("ad")) {
             return VIEW_TYPE_AD;
         }

           return  VIEW_TYPE_CELL;
    }
}
