/*
 * Top-level server reply that nests the other response types (buttons, promoted themes,
 * wallpapers, experiments, advertising) next to many flags and counters. With no @SerializedName
 * here, each key must equal the field name exactly as spelled, so renaming a field stops it being
 * filled. Missing keys leave primitives at false or 0 and objects or lists at null.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.api.response;

import java.util.List;

public class ServerResponse {
    public List<String> apply_support_packages;
    public List<ButtonResponse> buttons;
    public List<PromotedThemesResponse> promoted;
    public int zombie_customize_time;
    public List<String> prefferedPackages;
    public List<WallpaperResponse> wallpapers;
    public List<ApiMetaDataItem> metadata;
    public int zombie_frequency;


    public String full_metadata;
    public List<Experiment> experiments;
    public MatchingThemeResponse matching_theme;

    public AdvertisingResponse advertising;

    public int marketVersion;
    public int maxLoadCountNativeInterstitial;
    public int carouselNrAds;
    public int loadingTopThemes;

    public String apply_to_package;
    public String apply_to_name;
    public String apply_to_package_install_url;

    public boolean isCrossPromo;

    public boolean balloons;
    public boolean batteryBooster;
    public boolean mobileCoreStickee;


    /**
     * Is Carousel Enabled by client
     */
    public boolean isCarouselInCustomInterstitial;

    /**
     * Is Dismiss Button Enabled by client
     */
    public boolean isDismissButtonInCustomInterstitial;

    public boolean groupInterstitialsByProvider;
    public int hyperpush_frequency;
    public List<SetupImages> package_setup_images;

    public boolean entrySwypeHand;

    public boolean moreThemesButton;

    public boolean rateThemeButton;

    /**
     * These two are boxed Boolean, unlike the other flags, so a missing key stays null and differs
     * from an explicit false. Unboxing either directly throws on null.
     */
    public Boolean newsletterFromApply;
    public Boolean newsletterButton;


    public boolean showAdvertisingInfo;

    public boolean enableNativeInterstitialMediaView;
    public boolean disableNativeInterstitialPreload;
    public boolean disableCustomInterstitialFullClick;

    /**
     * Do not show facebook provider ads if facebook api key is missing.
     */
    public boolean disableFacebookAdsIfMissing;

    /**
     * Disable links click on main page native
     */
    public boolean disableMainNativeFullClick;

    public boolean onlyOneInterstitialPerAction;
}
