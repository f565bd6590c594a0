/*
 * String keys for the states, actions and ad placements grouped under the comments below.
 * ACTION_OPEN and ACTION_OPEN_THEMES share the value "open", and FACEBOOK_BANNER_NAME and
 * SMALL_BANNER_FACEBOOK share "facebook". Comparing by value therefore cannot tell either pair
 * apart.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

public interface TMEActivityStateConsts {
    String SEEN_INTERSTITIAL = "interstitial";

    String SEEN_INTERSTITIAL_CLOSING = "interstitial_closing";

    String SEEN_ACTIVITY = "activity";

    String ACTION_OPEN = "open";

    String ACTION_CREATE = "create";

    String ACTION_EXIT = "exit";

    String ACTION_OPEN_THEMES = "open";

    String ACTION_NONE = "none";

    String ACTION_CLICK_GIFT = "click_button_gift";

    String ACTION_CLICK_ITEM_THEME_STORE = "click_item_theme_store";

    String ACTION_CLICK_THEME = "hyperpush_click_theme";
    String ACTION_BACK_BTN_THEMES = "hyperpush_back_themes";

    String SWYPE_TO_MENU = "ut_swype_to_menu";

    String ACTION_BTN_ENTRY_NEWSLETTER = "btn_entry_newsletter";

    String NATIVE_AD_MENU = "ut_native_menu";

    String NATIVE_AD_LOADER = "LoaderNative";

    String BANNER_MAIN = "ut_main";

    String BANNER_LOADER = "ut_loader";


    //wallpaper action
    String ACTION_BACK_WP = "back_wp";

    String ACTION_BACK_THEME_APPLIED = "action_back_theme_applied";

    String ACTION_BACK_CLICK_WP = "back_click_wp";

    String ACTION_BTN_DYNAMIC = "btn_dynamic";

    String ACTION_BTN_CLICK_WP = "btn_click_wp";

    String ACTION_BTN_APPLYWP = "btn_applywp";

    String ACTION_BTN_SEEWP = "btn_seewp";

    String NATIVE_AD_WP = "ut_native_wp";

    //settings action
    String ACTION_BTN_CUSTOMIZEPRE = "btn_customize_pre";

    String ACTION_BTN_CUSTOMIZE = "btn_customize";

    String ACTION_BTN_REMOTE1 = "btn_remote1";

    String ACTION_BTN_REMOTE2 = "btn_remote2";

    String ACTION_BTN_REMOTE3 = "btn_remote3";

    //gok action
    String ACTION_BACK_GOKEYBOARD = "back_gokeyboard";

    String ACTION_BACK_CT = "back_ct";

    String ACTION_BTN_SET = "btn_set";

    //settings actions
    String ACTION_BTN_SETT = "btn_sett";

    String ACTION_BTN_MORETH = "btn_moreth";

    String ACTION_BTN_RATE = "btn_rate";

    //banner ads
    String FACEBOOK_BANNER_NAME = "facebook";

    String SMALL_BANNER_FACEBOOK = "facebook";

    String SMALL_BANNER_ADMOB = "admob";

    String AMAZON_BANNER_NAME = "aws";
}
