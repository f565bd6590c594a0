package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.facebook.ads.NativeAdsManager;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.PromotedThemesResponse;

import java.util.List;

/**
 * One carousel page per promoted theme; an entry whose preview_image is "ad" shows the next native
 * ad of the manager, or nothing while the manager has none.
 */
public class CarouselAdapter extends FragmentStatePagerAdapter {
    private List<PromotedThemesResponse> promotedThemesResponses;
    private NativeAdsManager nativeAdsManager;

    public CarouselAdapter(FragmentManager fm, List<PromotedThemesResponse> promotedThemesResponses) {
        super(fm);
        this.promotedThemesResponses = promotedThemesResponses;
    }

    public void setPromotedThemesResponses(List<PromotedThemesResponse> promotedThemesResponses, NativeAdsManager nativeAdsManager) {
        this.promotedThemesResponses = promotedThemesResponses;
        this.nativeAdsManager = nativeAdsManager;
    }

    @Override
    public Fragment getItem(int position) {
        PromotedThemesResponse promotedThemesResponse = promotedThemesResponses.get(position);
        CarouselItemFragment fragment = new CarouselItemFragment();
        if (!"ad".equals(promotedThemesResponse.preview_image)) {
            fragment.setPromotedTheme(promotedThemesResponse);
        } else if (nativeAdsManager != null && nativeAdsManager.isLoaded()) {
            fragment.setNativeAd(nativeAdsManager.nextNativeAd());
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return promotedThemesResponses == null ? 0 : promotedThemesResponses.size();
    }

    /**
     * Every page is rebuilt on notifyDataSetChanged, since the list is replaced, not changed.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
