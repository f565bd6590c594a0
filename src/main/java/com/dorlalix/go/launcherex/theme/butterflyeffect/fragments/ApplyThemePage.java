/*
 * Front page of the theme, built on BaseApplyThemePage, which supplies the layout and the
 * promoted-theme carousel. It wires the apply, dynamic, more-themes and wallpaper buttons to one
 * click handler. The dynamic button takes its label from the config held in Global, both when the
 * view is built and later through updateDynamicButton, which reaches it through a static field.
 * The dynamic and more-themes clicks first ask MainActivity to show an interstitial under a key,
 * then check the matching toggle in the server response to decide whether to navigate as well. The
 * host must be a MainActivity and the parent fragment a BaseMainFragment, since both are cast
 * without checks.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.plus.PlusOneButton;
import com.romainpiel.shimmer.ShimmerButton;
import com.romainpiel.shimmer.Shimmer;
import com.dorlalix.go.launcherex.theme.butterflyeffect.MainActivity;
import com.dorlalix.go.launcherex.theme.butterflyeffect.R;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ButtonResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.InterstitialToogleResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.api.response.ServerResponse;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.BaseConstants;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Global;
import com.dorlalix.go.launcherex.theme.butterflyeffect.util.Utils;

public class ApplyThemePage extends BaseApplyThemePage {

    private static final int PLUS_ONE_REQUEST_CODE = 0;
    /**
     * Static so updateDynamicButton can relabel it from outside; it holds the view of the last
     * created page until that view is destroyed.
     */
    public static ShimmerButton dynamicButton;

    PlusOneButton plusOneButton;
    Button applyThemeBtn;
    Button moreThemes;
    Button wallpaperBtn;

    /**
     * Runs after the parent has found the carousel pager. Every button's listener is this
     * fragment, so onClick tells the buttons apart by view id.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        applyThemeBtn = (Button) view.findViewById(R.id.btn_apply_theme);
        applyThemeBtn.setOnClickListener(this);
        dynamicButton = (ShimmerButton) view.findViewById(R.id.ftap_message);
        dynamicButton.setOnClickListener(this);
        // Without a stored dynamic-button config the layout's label stays, and a click then falls
        // back to asking for a rating.
        if (Global.getDynamicButton(getActivity()) != null) {
            ButtonResponse dynamicButtonResponse = Global.getDynamicButton(getActivity());
            dynamicButton.setText(dynamicButtonResponse.label);
        }
        // The shimmer over the dynamic button uses a repeat count of 1, 2500 ms per sweep and a
        // 300 ms delay before it starts.
        Shimmer shimmer = new Shimmer();
        shimmer.setRepeatCount(1)
                .setDuration(2500L)
                .setStartDelay(300L);
        shimmer.start(dynamicButton);
        moreThemes = (Button) view.findViewById(R.id.btn_more_themes);
        moreThemes.setOnClickListener(this);
        wallpaperBtn = (Button) view.findViewById(R.id.btn_wallpapers);
        wallpaperBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Nothing happens for a null view.
        if (v != null) {
            switch (v.getId()) {
                // The parent fragment applies the theme named by this app's own package name.
                case R.id.btn_apply_theme:
                    ((BaseMainFragment) getParentFragment()).applyTheme(getActivity().getPackageName());
                    break;
                case R.id.ftap_message:
                    // With a config, the "btn_dynamic" interstitial is requested first. Offline,
                    // the configured link then opens in Google Play; online, the code acts only if
                    // the server lists that interstitial as disabled.
                    if (Global.getDynamicButton(getActivity()) != null) {
                        ((MainActivity) getActivity()).displayInterstitial("btn_dynamic");
                        if (!Utils.haveNetworkConnection(getActivity())) {
                            ButtonResponse dynamicButtonResponse = Global.getDynamicButton(getActivity());
                            if (dynamicButtonResponse != null && dynamicButtonResponse.url != null) {
                                Utils.openGooglePlay(getActivity(), dynamicButtonResponse.url);
                            }
                            break;
                        }
                        // A missing server response, an enabled toggle, or no toggle named
                        // "btn_dynamic" leaves the interstitial request as the only effect.
                        ServerResponse serverResponse = ((MainActivity) getActivity()).getServerResponse();
                        if (serverResponse != null)
                        for (InterstitialToogleResponse interstitialToggle : serverResponse.advertising.interstitialsOn) {
                            if (interstitialToggle.name.equals("btn_dynamic")) {
                                if (!interstitialToggle.enabled) {
                                    ButtonResponse dynamicButtonResponse = Global.getDynamicButton(getActivity());
                                    // With a url and at least one screenshot, the in-app preview
                                    // opens for the config's id and the carousel-launcher flag is
                                    // set; otherwise Google Play is opened.
                                    if (dynamicButtonResponse != null && dynamicButtonResponse.url != null
                                            && dynamicButtonResponse.screenshots != null && dynamicButtonResponse.screenshots.size() > 0) {
                                        ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.TOP_THEMES_PREVIEW_FRAGMENT, dynamicButtonResponse.id, dynamicButtonResponse.screenshots, -1, -1);
                                        MainActivity.isCarouselFragmentLauncher = true;
                                    } else {
                                        Utils.openGooglePlay(getActivity(), dynamicButtonResponse.url);
                                    }
                                }
                            }

                        }
                    } else {
                        ((MainActivity) getActivity()).displayInterstitial("btn_rate");
                        // Here the button acts as a rating prompt, after the "btn_rate"
                        // interstitial has been requested.
                        Utils.rateUs(getActivity());
                    }
                    break;
                case R.id.btn_more_themes:
                    ((MainActivity) getActivity()).displayInterstitial("btn_moreth");
                    // Offline, the more-apps screen opens at once. Online, it opens only when the
                    // "btn_moreth" toggle is present and disabled, as with the dynamic button.
                    if (!Utils.haveNetworkConnection(getActivity())) {
                        Utils.moreApps(getActivity());
                        break;
                    }
                    ServerResponse serverResponse = ((MainActivity) getActivity()).getServerResponse();
                    if (serverResponse != null)
                    for (InterstitialToogleResponse interstitialToggle : serverResponse.advertising.interstitialsOn) {
                        if (interstitialToggle.name.equals("btn_moreth")) {
                            if (!interstitialToggle.enabled) {
                                Utils.moreApps(getActivity());
                            }
                        }
                    }
                    break;
                case R.id.btn_wallpapers:
                    ((MainActivity) getActivity()).swapToFragment(BaseConstants.fragmentType.WALLPAPER_LIST_FRAGMENT);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only this page's own button is let go; a newer page may already hold the field.
        if (getView() != null && dynamicButton == getView().findViewById(R.id.ftap_message)) {
            dynamicButton = null;
        }
    }

    /**
     * Does nothing when no config is stored or no page view holds the button, for example after
     * onDestroyView has cleared it.
     */
    public static void updateDynamicButton(Activity context) {
        if (Global.getDynamicButton(context) != null) {
            ButtonResponse dynamicButtonResponse = Global.getDynamicButton(context);
            if (dynamicButton != null) {
                assert dynamicButtonResponse != null;
                dynamicButton.setText(dynamicButtonResponse.label);
            }
        }
    }
}
