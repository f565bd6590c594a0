/*
 * Base page that shows an auto-scrolling carousel of promoted themes and leaves click handling to
 * subclasses. onViewCreated sizes the images and finds the pager. startCarousel builds the adapter
 * from the server response stored in shared preferences; it runs from onActivityCreated when
 * MainActivity reports a wallpaper source, or when called from outside. reloadCarouselAdapter
 * swaps in a fresh list and may mix in native ads. Every list passes through Utils.newPrt with the
 * "carousel_cover" experiment, and selecting a page records a view for that experiment when the
 * page shows the experiment's theme. onDestroyView drops all carousel state so the cycle can start
 * again.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.NativeAdsManager;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.Experiment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.PromotedThemesResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.AutoScrollViewPager;
import com.dorlalix.go.launcherex.theme.butterflyeffect.store.CarouselAdapter;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Experiments;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class BaseApplyThemePage extends Fragment implements View.OnClickListener {
    /**
     * Themes currently shown, replaced on each load and cleared with the view. The page listener
     * reads it by position, so it has to match the adapter's pages.
     */
    public List<PromotedThemesResponse> promotedThemesResponses = new ArrayList<PromotedThemesResponse>();

    private CarouselAdapter carouselAdapter;
    private AutoScrollViewPager pager;
    private ViewPager.OnPageChangeListener onCarouselPageChangeListener = null;

    /**
     * Shared by all instances and rewritten on each onViewCreated, so it holds the last page's
     * values.
     */
    public static int imageWidth;
    public static int imageHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_watchface_page, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        generateCarouselImageSize();
        // Looked up only when no pager is held; onDestroyView clears it so the next view's pager
        // is found.
        if (pager == null) {
            pager = (AutoScrollViewPager) view.findViewById(R.id.pager_carousel);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MainActivity mainActivity = (MainActivity) getActivity();
        // Otherwise the carousel stays empty until startCarousel is called.
        if (mainActivity.comingFromWallpaperSource()) {
            startCarousel(mainActivity);
        }
    }

    /**
     * Height is half the screen minus 160 dp, and width is twice the height. For example, a 1920
     * px tall screen at density 2 gives 960 - 320 = 640 by 1280 px. Halving uses integer division,
     * and the height goes below zero when half the screen is under 160 dp.
     */
    private void generateCarouselImageSize() {
        DisplayMetrics displaymetrics = getActivity().getResources().getDisplayMetrics();
        float removedHeight = displaymetrics.density * 160f;
        imageHeight = (int) (displaymetrics.heightPixels / 2 - removedHeight);
        imageWidth = 2 * imageHeight;
    }

    public void reloadCarouselAdapter(List<PromotedThemesResponse> promotedThemesResponses, NativeAdsManager nativeAdsManager) {
        // Ignored until startCarousel has built an adapter. The new list is filtered, ads may be
        // added, and the adapter is then refreshed.
        if (carouselAdapter != null) {
            loadPromotedThemesResponse(promotedThemesResponses);
            // Loaded native ads take two places among the themes, when any theme is left.
            if (nativeAdsManager != null && nativeAdsManager.isLoaded() && !this.promotedThemesResponses.isEmpty()) {
                insertAds();
            }
            carouselAdapter.setPromotedThemesResponses(this.promotedThemesResponses, nativeAdsManager);
            carouselAdapter.notifyDataSetChanged();
        }
    }

    public void startCarousel(final FragmentActivity activity) {
        if (pager != null) {
            // Needs a stored server response with a promoted list. themesAvailable also loads that
            // list, and the adapter is then created with it.
            if (carouselAdapter == null && themesAvailable(activity)) {
                carouselAdapter = new CarouselAdapter(activity.getSupportFragmentManager(), promotedThemesResponses);
            }
            setCarouselAdapter(activity);

        }
    }

    private void loadPromotedThemesResponse(List<PromotedThemesResponse> promotedThemesResponses) {
        // The experiment may be absent; its value is only logged here and is passed to
        // Utils.newPrt, whose result replaces the kept list.
        Experiment experiment = Experiments.getInstance().getExperiment("carousel_cover");
        if (experiment != null) {
            Log.d("Experiments", experiment.value);
        }
        this.promotedThemesResponses = Utils.newPrt(getActivity(), promotedThemesResponses, experiment);
    }

    public void resetViewPagerOrder() {
        if (pager != null) {
            pager.setCurrentItem(0, false);
        }
    }

    private void setCarouselAdapter(final FragmentActivity activity) {
        pager.setAdapter(carouselAdapter);
        // Auto scroll starts with a 5000 ms interval; automatic moves use a duration factor of 20
        // and swipes a factor of 1.
        pager.startAutoScroll(5000);
        pager.setAutoScrollDurationFactor(20);
        pager.setSwipeScrollDurationFactor(1);
        pager.setBorderAnimation(true);
        pager.setSlideBorderMode(0);
        // Added once per pager so repeated starts do not stack listeners.
        if (onCarouselPageChangeListener == null) {
            onCarouselPageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Selections count only while the parent shows this page. The size check skips
                    // positions the current list lacks. A view is tracked only when the
                    // experiment's package_name attribute equals the selected theme's.
                    if (((BaseMainFragment) getParentFragment()).isApplyThemePage()) {
                        if (promotedThemesResponses.size() > position) {
                            PromotedThemesResponse promotedThemesResponse = promotedThemesResponses.get(position);
                            Experiment experiment = Experiments.getInstance().getExperiment("carousel_cover");
                            if (experiment != null && experiment.getAttribute("package_name").equals(promotedThemesResponse.package_name)) {
                                Experiments.getInstance().trackView("carousel_cover");
                            }
                            Log.d("Experiment", "Scrolled to " + promotedThemesResponse.package_name);
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            };
            pager.addOnPageChangeListener(onCarouselPageChangeListener);
        }
        if (promotedThemesResponses != null && promotedThemesResponses.size() > 0) {
            pager.setCurrentItem(0);
            // Keeping as many offscreen pages as there are themes holds every page in memory; with
            // 6 themes the limit is 6.
            pager.setOffscreenPageLimit(promotedThemesResponses.size());
        }
        int marginPx = (int) activity.getResources().getDimension(R.dimen.viewpager_margin);
        pager.setPageMargin(marginPx);
    }

    @Override
    public void onClick(View v) {

    }

    private boolean themesAvailable(final Context context) {
        // Returns true whenever a stored response has a promoted list, even an empty one, and
        // loads that list as a side effect. On false the list is left untouched.
        ServerResponse serverResponse = Utils.readServerResponseFromSharedPref(context);
        //Prevent null point exception from readServerResponseFromSharedPref
        if (serverResponse != null && serverResponse.promoted != null) {
            loadPromotedThemesResponse(serverResponse.promoted);
            return true;
        }
        return false;
    }

    private void insertAds() {
        // One placeholder marked by preview_image "ad" fills both slots, so both entries are the
        // same object. The second insert indexes the list already grown by the first. With 5
        // themes, positions come from Utils.generateRandomPositionsAds(1, 4, 2), and the list ends
        // with 7 entries.
        PromotedThemesResponse promotedThemesResponse = new PromotedThemesResponse();
        promotedThemesResponse.preview_image = "ad";
        List<Integer> positions = Utils.generateRandomPositionsAds(1, promotedThemesResponses.size() - 1, 2);
        promotedThemesResponses.add(positions.get(0), promotedThemesResponse);
        promotedThemesResponses.add(positions.get(1), promotedThemesResponse);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapter, pager and its listener are dropped with the view so the next onViewCreated and
        // startCarousel rebuild them.
        promotedThemesResponses.clear();
        carouselAdapter = null;
        pager = null;
        onCarouselPageChangeListener = null;
    }
}
