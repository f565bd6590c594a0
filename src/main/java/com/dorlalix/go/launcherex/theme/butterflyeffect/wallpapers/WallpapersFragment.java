/*
 * Shows the wallpapers as a three-column grid and mixes native ads into it when the server enables
 * the wallpaper ad. onCreate shows the widget tutorial on a fresh start. onCreateView sets up a
 * grid whose span lookup asks the current adapter for each position's view type, installs an
 * adapter without ads and starts loading ads if they are enabled. When the ads arrive, the
 * listener swaps in a new adapter built on the NativeAdsManager. onDestroyView clears
 * recyclerView, so a late callback leaves a destroyed view alone.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.wallpapers;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.advertising.TMEActivityStateConsts;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.AnalyticsUtil;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.views.Dialogs;

/**
 * Wallpaper grid, three tiles a row. When the wallpaper native ad is enabled, the grid is rebuilt
 * with ad rows once the ads have loaded.
 */
public class WallpapersFragment extends Fragment {
    private static final int COLUMNS = 3;

    private RecyclerView recyclerView;
    private NativeAdsManager adsManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once per opening of the screen, not again when its view comes back from the back stack
        // or after a rotation.
        if (savedInstanceState == null) {
            Dialogs.showWidgetTutorial(getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_wallpapers, container, false);

        recyclerView = (RecyclerView) v.findViewById(R.id.wallpapers_recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), COLUMNS);
        // An ad takes a whole row.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter is read at layout time, so the lookup follows the swap to the ad
                // adapter. An ad spans all three columns and any other item takes one. Example:
                // with an ad at position 3, tiles 0–2 fill the first row, the ad sits alone on the
                // second, and tile 4 starts the third.
                return recyclerView.getAdapter().getItemViewType(position) == BaseConstants.AD_VIEW_TYPE ? COLUMNS : 1;
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        // No manager yet: this plain grid stays unless an ad load succeeds and replaces the
        // adapter.
        recyclerView.setAdapter(new RecyclerAdapter(getActivity(), null));

        if (Global.isBannerEnabled(TMEActivityStateConsts.NATIVE_AD_WP)) {
            loadNativeAds();
        }
        return v;
    }

    private void loadNativeAds() {
        // Asks for up to five native ads for the wallpaper list placement.
        adsManager = new NativeAdsManager(getActivity(), BaseConstants.WALLPAPERS_LIST_NATIVE_AD, 5);
        adsManager.setListener(new NativeAdsManager.Listener() {
            @Override
            public void onAdsLoaded() {
                // The load can end after the screen is gone.
                if (isAdded() && recyclerView != null) {
                    // The adapter is replaced whole, built with the manager whose ads are now
                    // loaded; the span lookup then sees the new adapter's ad types.
                    recyclerView.setAdapter(new RecyclerAdapter(getActivity(), adsManager));
                }
            }

            @Override
            public void onAdError(AdError error) {
                // On failure, the plain adapter set in onCreateView simply stays.
                Log.d("WallpapersFragment", "Native ads failed: " + error.getErrorMessage());
            }
        });
        adsManager.loadAds();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The check in onAdsLoaded relies on this null; without it, the listener would keep using
        // the destroyed view.
        recyclerView = null;
    }

    public void customOnPause() {

    }

    public void customOnResume() {
        // Only while shown, so a hidden page sends no screen view.
        if (isVisible()) {
            Log.v("screen_log", "Wallpapers_Screen");
            AnalyticsUtil.getInstance().sendScreen("Wallpapers_Screen");
        }
    }
}
