/*
 * Holds the app's shared key strings, request codes, ad and analytics identifiers, endpoint base
 * addresses, fragment tags, the fragmentType enum and a built-in JSON settings document. This file
 * has no logic; other classes read the values. For example, ApplyUtils.finalStepInApply uses
 * fragmentType.TOP_THEMES_LIST_FRAGMENT and passes "btn_set", a name also listed in the JSON's
 * interstitials_on array. Fields declared static final with literal values are compile-time
 * constants that javac copies into every class that reads them, so changing one means rebuilding
 * those classes. The plain public static fields are read at run time, and any code can reassign
 * them.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

/**
 * No constructor is declared, so the default public one exists. DEFAULT_SETTINGS_JSON is the only
 * instance field; it is package-private and neither static nor final, so reading it needs a
 * BaseConstants object in this package. Its text is a top-level object whose "advertising" object
 * holds providers (each with a priority start and change), banners_on, banners_enabled,
 * interstitials_on and native_enabled. These are followed by flags, package and URL fields, and
 * the buttons, wallpapers and package_setup_images arrays. The string is joined with +, so a
 * literal like 6 becomes its text: "\"frequency\":" + 6 + "}" gives frequency:6} as a JSON number,
 * while navigate_wp's frequency is the quoted string "2". Each \\/ in the source becomes \/, which
 * JSON parsers read as a plain slash.
 */
public class BaseConstants {

    public final static String GCM_SENDER_ID           = "YOUR_GCM_SENDER_ID";
    /**
     * Key strings whose values do not always match their names; IS_GO_KEYBOARD_INSTALLED holds
     * "isRequiredAppInstalled". The "isThemeApplied" key used by ApplyUtils is a literal there,
     * not one of these constants, so renaming it means editing both of its uses in ApplyUtils by
     * hand.
     */
    public final static String IS_FIRST_NOTIFICATION_SHOW = "activateNotificationShown";
    public final static String IS_BACK_IN_APP = "activateNotificationBackInApp";
    public final static String IS_GO_KEYBOARD_INSTALLED = "isRequiredAppInstalled";
    public final static String IS_FIRST_INSTALL_GO_NOTIFICATION_SHOW = "activateGoNotificationShown";
    public final static String START_ACTIVATE_SERVICE_ELAPSED_TIME = "startActivateNotification";
    public final static String IS_ADS_IDENTIFIER_FIRST_SHOW = "firstAdsIdentifierShow";
    public final static String IS_FIRST_RATE_NOTIFICATION_SHOW = "rateNotificationShown";
    public final static String IS_NOTIFY_INSTALL_SHOW = "notifyInstallServiceShown";
    public final static String IS_SETTINGS_JSON_AVAILABLE = "is_settings_json_available";

    /**
     * The dotted values here, and those of POWER_DISCONNECTED and ACTIVITY_DESTROYED below, are
     * app-defined strings, not platform intent actions. Even POWER_DISCONNECTED differs from the
     * platform's android.intent.action prefix.
     */
    public final static String STICKER_GIF_DRAWABLE_POSITION = "sticker_gif_drawable_position";
    public final static String STICKER_STATIC_GIF_DRAWABLE_POSITION = "sticker_static_gif_drawable_position";
    public final static String BATTERY_PERCENTAGE = "com.jb.gokeyboard.theme.battery_percentage";
    public final static String BATTERY_BOOSTER_STATUS = "com.jb.gokeyboard.theme.battery_booster_status";
    public final static String DISABLE_SERVICE = "com.jb.gokeyboard.theme.disable_service";

    public final static String POWER_DISCONNECTED = "com.jb.gokeyboard.theme.action.ACTION_POWER_DISCONNECTED";
    public final static String KEY_CHARGE_STATUS = "key_charge_status";
    public final static String SENDER_INFORMATION = "sender_information";
    public final static String REAL_TIME_REQUEST = "real_time_request";
    public final static String APP_DETAILS_POST = "app_detail_post";
    public final static String KEY_ADDITIONAL_SHORTCUT_INSTALLED = "key_additional_shortcut_installed";
    public final static String KEY_ADDITIONAL_SHORTCUT_INTENT = "key_additional_shortcut_intent";

    /**
     * ApplyUtils finds the required package through DynamicPackageName, not through
     * GO_KEYBOARD_PACKAGE_NAME. GOOGLE_PLAY_PACKAGE_NAME is the package of the Google Play Store
     * app.
     */
    public static final String GO_KEYBOARD_PACKAGE_NAME = "com.jb.emoji.gokeyboard";
    public static final String GOOGLE_PLAY_PACKAGE_NAME = "com.android.vending";
    public static final String IS_BACK_FROM_WIFI = "backfromwifi";
    public static final String IS_ZOMBIE_EFFECT = "zombieeffect";
    public static final String IS_ZOMBIE_SERVICE_CANCELED = "zombieservicecanceled";
    public static final String ACTIVITY_DESTROYED = "com.jb.gokeyboard.theme.activity_destroyed";
    /**
     * These equal the platform's Intent.ACTION_SCREEN_OFF and ACTION_SCREEN_ON values, which
     * Android delivers only to receivers registered in code at run time.
     */
    public static final String SCREEN_OFF = "android.intent.action.SCREEN_OFF";
    public static final String SCREEN_ON = "android.intent.action.SCREEN_ON";
    public static final String ON_SUCCESS_ACTION = "on_success_action";
    public static final String APPLY_BUTTON_DISMISS_AD = "apply_button_dismiss_ad";


    /**
     * The store identifier as a plain string.
     */
    public final static String STORE = "googleplay";

    /**
     * CDN_URL, DIRECT_URL, REAL_TIME_DOWNLOAD_ENDPOINT and DIRECT_URL_NEWSLETTER end with a slash,
     * so relative paths are appended without a leading one. APP_DETAILS_POST_ENDPOINT is already a
     * full script path. The CDN host is the same one used by the image URLs in
     * DEFAULT_SETTINGS_JSON.
     */
    public final static String CDN_URL                 = "http://cdn.example/";

    public final static String DIRECT_URL              = "http://api.example/";
    public final static String APP_DETAILS_POST_ENDPOINT              = "http://harvester.example/devices/appdetails.php";
    public final static String REAL_TIME_DOWNLOAD_ENDPOINT = "http://harvester.example/";
    public final static String DIRECT_URL_NEWSLETTER = "https://reg-api.example/";
    public static final String CAROUSEL_FIRST_NATIVE_AD = "YOUR_FB_CAROUSEL_FIRST_NATIVE_AD_ID";
    public static final String CAROUSEL_SECOND_NATIVE_AD = "YOUR_FB_CAROUSEL_SECOND_NATIVE_AD_ID";
    public static final String WALLPAPERS_NATIVE_AD = "YOUR_FB_WALLPAPERS_NATIVE_AD_ID";
    public static final String WALLPAPERS_LIST_NATIVE_AD = "YOUR_FB_WALLPAPERS_LIST_NATIVE_AD_ID";
    public static final String NATIVE_AD_NEW = "YOUR_FB_NATIVE_AD_NEW_ID";
    /**
     * This is the four-character text "null", not a null reference, so a == null test on it is
     * false; only a string comparison with "null" matches it.
     */
    public static final String PROMOTED_NATIVE_AD = "null";
    public static final String TEST_ANALYTICS_ID = "YOUR_TEST_ANALYTICS_ID";

    public static String STICKER_LIST_FRAGMENT_TAG = "sticker_list_fragment_tag";
    public static String STICKER_DETAIL_FRAGMENT_TAG = "sticker_detail_fragment_tag";
    /**
     * 101 differs from ApplyUtils.DOWNLOAD_GO_REQUEST (235), so a handler that gets both can tell
     * them apart by value.
     */
    public static final int MY_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 101;
    public static final int AD_VIEW_TYPE = 77777;

    /**
     * These identifiers are not final, so any class can assign new values at run time and later
     * readers see them. Six of them hold the text "null": FACEBOOK_NATIVE_AD_LOADER,
     * APPNEXT_INTERSTITIAL_ID, CHEETAH_INTERSTITIAL_ID, AMAZON_INTERSTITIAL_ID,
     * AMAZON_BANNER_ID_LOADER and ADMOB_INTERSTITIAL_CPM_ID. Like PROMOTED_NATIVE_AD, none of them
     * is a null reference.
     */
    public static String FACEBOOK_NATIVE_AD_WALLPAPERS = "YOUR_FB_NATIVE_AD_WALLPAPERS_ID";
    public static String FACEBOOK_NATIVE_AD_ACTIVITY = "YOUR_FB_NATIVE_AD_ACTIVITY_ID";
    public static String FACEBOOK_NATIVE_AD_BOOSTER = "YOUR_FB_NATIVE_AD_BOOSTER_ID";
    public static String FACEBOOK_NATIVE_AD_LOADER = "null";
    public static String FACEBOOK_INTERSTITIAL_ID = "YOUR_FB_INTERSTITIAL_ID";
    public static String FACEBOOK_INTERSTITIAL_CPM_ID = "YOUR_FB_INTERSTITIAL_CPM_ID";
    public static String APPNEXT_INTERSTITIAL_ID = "null";
    public static String CHEETAH_INTERSTITIAL_ID = "null";
    public static String AMAZON_INTERSTITIAL_ID = "null";
    public static String FACEBOOK_BANNER_ID = "YOUR_FB_BANNER_ID";
    public static String FACEBOOK_BANNER_ID_LOADER = "YOUR_FB_BANNER_ID_LOADER";
    public static String AMAZON_BANNER_ID_LOADER = "null";
    public static String GOOGLE_ANALYTICS_ID = "YOUR_GOOGLE_ANALYTICS_ID";
    public static String ADMOB_INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID";
    public static String ADMOB_INTERSTITIAL_CPM_ID = "null";
    public static String ADMOB_BANNER_ID = "YOUR_ADMOB_BANNER_ID";
    public static String ADMOB_NATIVE_ID = "YOUR_ADMOB_NATIVE_ID";

    /**
     * One string made of slash-separated parts; the two parts after the key are "Interstitial" and
     * "DefaultInterstitial".
     */
    public static final String SUPERSONIC_APP_KEY = "YOUR_SUPERSONIC_APP_KEY/Interstitial/DefaultInterstitial";

    /**
     * These five tags and the two sticker tags above pair by name with the seven fragmentType
     * values. Nothing here links a tag to its value, so a new fragment type needs its own tag
     * added by hand.
     */
    public static String MAIN_FRAGMENT_TAG            = "main_fragment_tag";
    public static String WALLPAPERS_FRAGMENT_TAG      = "wallpapers_fragment_tag";
    public static String WALLPAPERS_PREVIEW_FRAGMENT_TAG      = "wallpapers_preview_fragment_tag";
    public static String TOP_THEMES_FRAGMENT_TAG      = "top_themes_fragment_tag";
    public static String TOP_THEMES_PREVIEW_FRAGMENT_TAG      = "top_themes_preview_fragment_tag";


    public static final int    THEME_ID = 149;
    /**
     * All four values share the "wallpapers.widget." prefix, including EXTRA_ITEM, which is named
     * as an extra key rather than an action.
     */
    public static final String TOUCH_ACTION = "wallpapers.widget.TOUCH_ACTION";
    public static final String DOWN_VOTE_ACTION = "wallpapers.widget.DOWN_VOTE_ACTION";
    public static final String UP_VOTE_ACTION = "wallpapers.widget.UP_VOTE_ACTION";
    public static final String EXTRA_ITEM = "wallpapers.widget.EXTRA_ITEM";

    public static final int EXPORT_ID = 12877;
    /**
     * Same package string as the JSON's apply_to_package, which is also the first entry of
     * apply_support_packages. Changing one leaves the other as it was.
     */
    public static final String REDRAW_KEYBOARD_PACKAGE_NAME = "com.redraw.keyboard";
    public static final String WALLPAPER_FULL_RES = "wallpaper_full_res";

    /**
     * Equals the platform's Intent.ACTION_SET_WALLPAPER value.
     */
    public static final String SYSTEM_SET_WALLPAPER_ACTION = "android.intent.action.SET_WALLPAPER";

    // Fallback settings used until a remote configuration is available
    String DEFAULT_SETTINGS_JSON =
            "{\"config_name\":\"DEFAUL - In APP\",\"advertising\":" +
                "{"  +
                    "\"providers\":[" +
                        "{\"priority\":{\"start\":1,\"change\":1},\"name\":\"admob\"}," +
                        "{\"priority\":{\"start\":-10,\"change\":1},\"name\":\"facebook\"}," +
                        "{\"priority\":{\"start\":1000,\"change\":5},\"name\":\"mobilecore\",\"extra\":{\"showStickee\":false}}," +
                        "{\"priority\":{\"start\":-100,\"change\":1},\"name\":\"t-me\"}," +
                        "{\"priority\":{\"start\":10,\"change\":5},\"name\":\"supersonic\"}," +
                        "{\"priority\":{\"start\":500,\"change\":500},\"name\":\"appnext\"}," +
                        "{\"priority\":{\"start\":500,\"change\":500},\"name\":\"cheetah\"}," +
                        "{\"priority\":{\"start\":500,\"change\":500},\"name\":\"aws\"}" +
                    "],"+
                    "\"banners_on\":["+
                        "{\"name\":\"facebook\",\"enabled\":true}," +
                        "{\"name\":\"admob\",\"enabled\":true}," +
                        "{\"name\":\"mobilecore\",\"enabled\":false}," +
                        "{\"name\":\"mopub\",\"enabled\":false}," +
                        "{\"name\":\"t-me\",\"enabled\":false}" +
                    "]," +
                            "\"banners_enabled\":[" +
                        "{\"name\":\"ut_native_menu\",\"enabled\":true," + "\"frequency\":" +0+ "}," +
                        "{\"name\":\"ut_native_wp\",\"enabled\":true," + "\"frequency\":" + 6  +"}," +
                        "{\"name\":\"ut_main\",\"enabled\":true,"  + "\"frequency\":" +0+ "}" +
                    "]," +
                    "\"interstitials_on\":["+
                        "{\"name\":\"open\",\"enabled\":true,\"preferred\":\"t-me\"}," +
                        "{\"name\":\"exit\",\"enabled\":false}," +
                        "{\"name\":\"btn_set\",\"enabled\":true}," +
                        "{\"name\":\"btn_dynamic\",\"enabled\":true}," +
                        "{\"name\":\"btn_rate\",\"enabled\":false}," +
                        "{\"name\":\"back_gokeyboard\",\"enabled\":true}," +
                        "{\"name\":\"btn_moreth\",\"enabled\":true}," +
                        "{\"name\":\"btn_entry_newsletter\",\"enabled\":false}," +
                        "{\"name\":\"btn_click_wp\",\"enabled\":true}," +
                        "{\"name\":\"back_click_wp\",\"enabled\":true}," +
                        "{\"name\":\"btn_seewp\",\"enabled\":true}," +
                        "{\"name\":\"btn_remote1\",\"enabled\":false}," +
                        "{\"name\":\"btn_remote2\",\"enabled\":false}," +
                        "{\"name\":\"btn_remote_3\",\"enabled\":false}," +
                        "{\"name\":\"btn_applywp\",\"enabled\":true}," +
                        "{\"name\":\"navigate_wp\",\"enabled\":true,\"frequency\":\"2\"}," +
                        "{\"name\":\"back_wp\",\"enabled\":true}," +
                        "{\"name\":\"back_ct\",\"enabled\":false}," +
                        "{\"name\":\"btn_customize\",\"enabled\":false}," +
                        "{\"name\":\"btn_customize_pre\",\"enabled\":false}," +
                        "{\"name\":\"back_ta\",\"enabled\":false}," +
                        "{\"name\":\"btn_applytm\",\"enabled\":true}," +
                        "{\"name\":\"free_stuff\",\"enabled\":true}," +
                        "{\"name\":\"ut_swype_to_menu\",\"enabled\":true}," +
                        "{\"name\":\"hyperpush_click_theme\",\"enabled\":false}," +
                        "{\"name\":\"click_item_theme_store\",\"enabled\":false}," +
                        "{\"name\":\"open_main_app\",\"enabled\":false}," +
                        "{\"name\":\"disableCustomInterstitialFullClick\",\"enabled\":false}," +
                        "{\"name\":\"disableMainNativeFullClick\",\"enabled\":false}" +
                    "]," +
                    "\"native_enabled\":[" +
                            "{\"name\":\"main\",\"enabled\":true}," +
                            "{\"name\":\"WpList\",\"enabled\":true}," +
                            "{\"name\":\"MainPage\",\"enabled\":true}," +
                            "{\"name\":\"MainGift\",\"enabled\":false}" +
                        "]"+
                "},"+
                "\"newsletterButton\":" + false + ","+
                "\"rateThemeButton\":" +    true + ","+
                "\"moreThemesButton\":" +   true + "," +
                "\"entrySwypeHand\":" +     true + "," +
                "\"showAdvertisingInfo\":" +true + "," +
                "\"hyperpush_frequency\":" +  "86400" + "," +
                "\"apply_support_packages\":" + "[\"com.redraw.keyboard\",\"com.newapp.emoji.keyboard\",\"com.jb.gokeyboard.theme.twamericankeyboard\",\"com.dorlalix.go.launcherex.theme.butterflyeffect\"]" + "," +
                "\"apply_to_package\":" +           "\"com.redraw.keyboard\"" + "," +
                "\"apply_to_package_install_url\":" +"\"market:\\/\\/details?id=com.redraw.keyboard&referrer=utm_source%3Dexamplestudio%26utm_campaign%3Dgokeyboard_US\"" + "," +
                "\"apply_to_name\":" +              "\"Redraw Keyboard\"" + "," +
                "\"batteryBooster\":" +             false + "," +
                "\"balloons\":" +                   false + "," +
                "\"disableNativeInterstitialPreload\":" + true + "," +
                "\"enableNativeInterstitialMediaView\":" + true + "," +
                "\"maxLoadCountNativeInterstitial\":" + 3 + "," +
                "\"onlyOneInterstitialPerAction\":" + false + "," +
                "\"disableFacebookAdsIfMissing\":" + false + "," +
                "\"disableCustomInterstitialFullClick\":" + false + "," +
                "\"disableMainNativeFullClick\":" + false + "," +
                "\"carouselNrAds\":" +  0 + "," +
                "\"isCrossPromo\":" + true + "," +
                "\"loadingTopThemes\":" + 5 + "," +
                "\"buttons\":["+
                    "{\"id\":\"com.jb.gokeyboard.theme.twelectriccolorkeyboard\",\"url\":\"market:\\/\\/details?id=com.jb.gokeyboard.theme.twelectriccolorkeyboard&referrer=utm_source%3Dexamplestudio%26utm_campaign%3Dhyperpush_6\",\"label\":\"Our #1 Keyboard\"}"+
                "]"+
                "," +
                "\"wallpapers\":[" +
                    "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100004753.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100004753.jpg\"},"+
                    "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008725.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008725.jpg\"},"+
                    "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008754.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008754.jpg\"},"+
                    "{\"img_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/developers\\/40\\/2560x2560\\/F100008810.jpg\",\"tmb_url\":\"http:\\/\\/cdn.example\\/img\\/wallpapers\\/developers\\/40\\/500x500\\/60\\/F100008810.jpg\"}"+
                "]," +
                "\"package_setup_images\":["+
                    "{"+
                    "\"package\":\"com.redraw.keyboard\","+
                    "\"step3\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step3.jpg\","+
                    "\"step1\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step1.jpg\","+
                    "\"step2\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.redraw.keyboard\\/step2.jpg\""+
                    "},"+
                    "{"+
                    "\"package\":\"com.newapp.emoji.keyboard\","+
                    "\"step3\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step3.jpg\","+
                    "\"step1\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step1.jpg\","+
                    "\"step2\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.newapp.emoji.keyboard\\/step2.jpg\""+
                    "},"+
                    "{"+
                    "\"package\":\"com.jb.gokeyboard.theme.twamericankeyboard\","+
                    "\"step3\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step3.jpg\","+
                    "\"Untitled-2\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/Untitled-2.png\","+
                    "\"step1\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step1.jpg\","+
                    "\"step2\":\"http:\\/\\/cdn.example\\/img\\/setup_images\\/com.jb.gokeyboard.theme.twamericankeyboard\\/step2.jpg\""+
                    "}"+
                    "]"+
                "}";

    /**
     * Declaration order fixes ordinal() and the order of values(), so inserting a value in the
     * middle shifts every ordinal after it. ApplyUtils.finalStepInApply passes
     * TOP_THEMES_LIST_FRAGMENT to swapToFragment.
     */
    public enum  fragmentType {
        MAIN_FRAGMENT, WALLPAPER_LIST_FRAGMENT, WALLPAPER_PREVIEW_FRAGMENT, TOP_THEMES_LIST_FRAGMENT, TOP_THEMES_PREVIEW_FRAGMENT, STICKER_LIST_FRAGMENT, STICKER_DETAIL_FRAGMENT;
    }
}
