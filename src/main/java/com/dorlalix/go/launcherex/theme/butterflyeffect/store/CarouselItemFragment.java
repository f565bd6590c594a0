/*
 * The setters fill the fields before the view is made, and onCreateView picks the layout from
 * them: the ad cell when an ad is set, or else the image cell, bound to the theme if there is one.
 * A tap on the theme swaps MainActivity to the preview of its package and screenshots. The same
 * tap counts a click for the carousel_cover experiment when its package matches.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.store;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.ads.NativeAd;
import com.squareup.picasso.Picasso;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.Experiment;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.PromotedThemesResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.fragments.BaseApplyThemePage;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Experiments;

/**
 * One carousel page: a promoted theme's preview, which a tap opens in the theme preview, or a
 * native ad. A page given neither stays empty.
 */
public class CarouselItemFragment extends Fragment {
    /**
     * Held only in fields, not in the fragment's arguments, so they must be set before the view is
     * created.
     */
    private PromotedThemesResponse promotedTheme;
    private NativeAd nativeAd;

    public void setPromotedTheme(PromotedThemesResponse promotedTheme) {
        this.promotedTheme = promotedTheme;
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An ad wins when both are set.
        if (nativeAd != null) {
            View adView = inflater.inflate(R.layout.cell_native_ad, container, false);
            // The host has to be MainActivity, which both the holder and the click below cast to.
            new ThemeAdHolder(adView, (MainActivity) getActivity()).setAd(nativeAd);
            return adView;
        }

        View v = inflater.inflate(R.layout.carousel_item, container, false);
        if (promotedTheme != null) {
            ImageView imageView = (ImageView) v.findViewById(R.id.carousel_image);
            // Sized by BaseApplyThemePage for the current screen.
            imageView.getLayoutParams().width = BaseApplyThemePage.imageWidth;
            imageView.getLayoutParams().height = BaseApplyThemePage.imageHeight;
            // RGB_565 stores 2 bytes a pixel against 4 for ARGB_8888, at the cost of transparency.
            Picasso.with(getActivity()).load(promotedTheme.preview_image).config(Bitmap.Config.RGB_565).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, promotedTheme.package_name, promotedTheme.screenshots, -1, -1);
                    MainActivity.isCarouselFragmentLauncher = true;
                    // Views of the cover are counted by BaseApplyThemePage as the page is selected.
                    Experiment experiment = Experiments.getInstance().getExperiment("carousel_cover");
                    // Only a click on the theme the experiment covers is counted.
                    if (experiment != null && experiment.getAttribute("package_name").equals(promotedTheme.package_name)) {
                        Experiments.getInstance().trackClick("carousel_cover");
                    }
                }
            });
        }
        return v;
    }
}
