/*
 * Holds the fixed strings used as analytics names, grouped into event categories, labels, screen
 * names and actions. Only the string values reach the reports, and several values are spelled
 * differently from their constant names, so search reports by value. Every member is a
 * compile-time constant, so no group has to be instantiated to read them.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

public class AnalyticsConstants {
    /**
     * Unlike its siblings this group is not static, yet its fields are still readable as
     * Categories.X because Java allows constant static fields in inner classes.
     */
    public class Categories {

        public static final String APPLICATION_IS_ACTIVATED = "App_is_activated";

        /**
         * Every value from here to the name box entry ends in _Newsletter_Screen, so they can be
         * filtered by that suffix.
         */
        public static final String SELECT_EMAIL_NEWSLETTER_SCREEN = "Select_Email_Newsletter_Screen";
        public static final String SELECT_GENDER_NEWSLETTER_SCREEN = "Select_Gender_Newsletter_Screen";
        public static final String SELECT_BIRTHDAY_NEWSLETTER_SCREEN = "Select_Birthday_Newsletter_Screen";
        public static final String SELECT_JOB_TITLE_NEWSLETTER_SCREEN = "Select_JobTitle_Newsletter_Screen";
        public static final String SELECT_INCOME_NEWSLETTER_SCREEN = "Select_Income_Newsletter_Screen";
        public static final String SELECT_OCCUPATION_NEWSLETTER_SCREEN = "Select_Occupation_Newsletter_Screen";
        public static final String CHECK_MARK_POLICY_NEWSLETTER_SCREEN = "CheckMark_Policy_Newsletter_Screen";
        public static final String CLICK_POLICY_LINK_NEWSLETTER_SCREEN = "Click_Policy_Link_Newsletter_Screen";
        /**
         * Names a duration rather than a click; if passed to AnalyticsUtil.sendTimeEvent, which
         * takes only a category and a millisecond value, no action or label goes with it.
         */
        public static final String TIME_SPENT_IN_NEWSLETTER_SCREEN = "TimeSpentIn_Newsletter_Screen";
        public static final String AGREE_AND_SUBSCRIBE_BUTTON_NEWSLETTER_SCREEN = "AgreeAndSubscribe_Button_Newsletter_Screen";
        public static final String DISAGREE_BUTTON_NEWSLETTER_SCREEN = "Disagree_Button_Newsletter_Screen";
        public static final String FILL_NAME_BOX_NEWSLETTER_SCREEN = "Fill_Name_Box_Newsletter_Screen";

        public static final String CLICK_BACK_BUTTON_LOADER_SCREEN = "Click_Back_Button_Loader_Screen";

        /**
         * Show and Click values come in pairs here and below, so a click count can be set against
         * how often the same item was shown.
         */
        public static final String SHOW_RATE_US_NOTIFICATION = "Show_Rate_Us_Notification";
        public static final String CLICK_RATE_US_NOTIFICATION = "Click_Rate_Us_Notification";

        public static final String SHOW_REQUIRED_APP_NOTIFICATION = "Show_Required_App_Notification";
        public static final String CLICK_REQUIRED_APP_NOTIFICATION = "Click_Required_App_Notification";

        public static final String SHOW_ACTIVATE_THEME_NOTIFICATION = "Show_Activate_Theme_Notification";
        public static final String CLICK_ACTIVATE_THEME_NOTIFICATION = "Click_Activate_Theme_Notification";

        /**
         * The activation dialog has three steps, each with a show value and a click value,
         * numbered in words in both the name and the value.
         */
        public static final String SHOW_STEP_ONE_ACTIVATE_DIALOG = "Show_Step_One_Activate_Dialog";
        public static final String CLICK_STEP_ONE_ACTIVATE_DIALOG = "Click_Step_One_Activate_Dialog";
        public static final String SHOW_STEP_TWO_ACTIVATE_DIALOG = "Show_Step_Two_Activate_Dialog";
        public static final String CLICK_STEP_TWO_ACTIVATE_DIALOG = "Click_Step_Two_Activate_Dialog";
        public static final String SHOW_STEP_THREE_ACTIVATE_DIALOG = "Show_Step_Three_Activate_Dialog";
        public static final String CLICK_STEP_THREE_ACTIVATE_DIALOG = "Click_Step_Three_Activate_Dialog";

        /**
         * The constant name says tutorial, but the value also inserts Dialog, and the value is
         * what gets recorded.
         */
        public static final String SHOW_WIDGET_TUTORIAL = "Show_Dialog_Widget_Tutorial";
        public static final String WALLPAPERS_WIDGET_CREATE = "Wallpapers_Widget_Create";
        public static final String WALLPAPERS_WIDGET_DELETE = "Wallpapers_Widget_Delete";


        public static final String SET_WALLPAPER_BUTTON_PREVIEW_WALLPAPER = "Set_Wallpaper_Button_Preview_Wallpaper";
        public static final String SAVE_TO_DEVICE_BUTTON_PREVIEW_WALLPAPER = "Save_To_Device_Button_Preview_Wallpaper";

        /**
         * The value spells MoreTheme in the singular and joins ApplyTheme without an underscore,
         * as the other ApplyTheme values do.
         */
        public static final String CLICK_MORE_THEMES_BUTTON_APPLY_THEME_SCREEN = "Click_MoreTheme_Button_ApplyTheme_Screen";
        public static final String CLICK_YES_FOR_NEWSLETTER_THEME_ACTIVATED_SCREEN = "Click_YesForNewsletter_Theme_Activated_Screen";
        public static final String CLICK_CANCEL_THEME_ACTIVATED_SCREEN = "Click_Cancel_Theme_Activated_Screen";
        /**
         * The name ends in NOT_ACTIVATE_SCREEN_POP_UP while the value reads
         * Not_Activated_Screen_Popup, matching the cancel entry below.
         */
        public static final String CLICK_YES_THEME_NOT_ACTIVATE_SCREEN_POP_UP = "Click_Yes_Theme_Not_Activated_Screen_Popup";
        public static final String CLICK_CANCEL_THEME_NOT_ACTIVATED_SCREEN_POPUP = "Click_Cancel_Theme_Not_Activated_Screen_Popup";
        public static final String CLICK_OPEN_FAB_WALLPAPER_PREVIEW = "Click_Open_Fab_Wallpaper_Preview";
        public static final String CLICK_CLOSE_FAB_WALLPAPER_PREVIEW = "Click_Close_Fab_Wallpaper_Preview";
        public static final String CLICK_DYNAMIC_BUTTON_APPLY_THEME_SCREEN = "Click_Dynamic_Button_ApplyTheme_Screen";
        public static final String CLICK_SET_ACTIVE_THEME_BUTTON_APPLY_THEME_SCREEN = "Click_SetActive_Theme_Button_ApplyTheme_Screen";
        public static final String CLICK_RATE_US_BUTTON_APPLY_THEME_SCREEN = "Click_RateUs_Button_ApplyTheme_Screen";
        public static final String CLICK_WALLPAPERS_BUTTON_APPLY_THEME_SCREEN = "Click_Wallpapers_Button_ApplyTheme_Screen";
        public static final String AWESOME_WALLPAPERS_ICON = "Awesome_Wallpapers_Icon";
        public static final String CLICK_SELECT_SOUND_BUTTON = "Click_Select_Sound_Button";
        public static final String CLICK_SELECT_FONT_BUTTON = "Click_Select_Font_Button";
        public static final String CLICK_SELECT_BACKGROUND_BUTTON = "Click_Select_Background_Button";
        /**
         * The two values differ only in the Timmy or Go suffix, so the two cases stay separate in
         * reports.
         */
        public static final String CLICK_ZOMBIE_INSTALLED_APP_TIMMY = "Click_Zombie_Installed_App_Timmy";
        public static final String CLICK_ZOMBIE_INSTALLED_APP_GO = "Click_Zombie_Installed_App_Go";
        public static final String CLICK_GIFT = "Click_Gift";

//        Carousel
        public static final String CAROUSEL_FIRST_NATIVE_AD = "Carousel_First_Native_Ad";
        /**
         * Differs from the first carousel slot only by the word Second in its value.
         */
        public static final String CAROUSEL_SECOND_NATIVE_AD = "Carousel_Second_Native_Ad";
        public static final String WALLPAPERS_LIST_NATIVE_AD = "Wallpapers_List_Native_Ad";
        /**
         * A timing name; like the newsletter duration, it fits sendTimeEvent rather than a click
         * event.
         */
        public static final String LOAD_TIME_NATIVE_AD = "Load_Time_Native_Ad";

        /**
         * Empty constructor; because the class is inner, creating an instance would also need an
         * outer AnalyticsConstants.
         */
        public Categories() {
        }
    }

    /**
     * Several label values equal ScreensName values, such as Sounds_Screen, Fonts_Screen,
     * Background_Screen and Wallpaper_Preview, so the same string can appear both as a label and
     * as a screen.
     */
    public static class Labels {
        public static final String BACKGROUND_SCREEN = "Background_Screen";
        /**
         * The constant says list, but the value is Wallpapers_Screen, which differs from the
         * screen name Wallpaper_List_Screen.
         */
        public static final String WALLPAPERS_LIST = "Wallpapers_Screen";
        public static final String FONTS_SCREEN = "Fonts_Screen";
        public static final String HOME_SCREEN = "Home_Screen";
        public static final String LOADER_SCREEN = "Loader_Screen";
        /**
         * Unlike the *_Screen labels, this one ends in Activity.
         */
        public static final String NEWSLETTER_ACTIVITY = "Newsletter_Activity";
        public static final String SOUNDS_SCREEN = "Sounds_Screen";
        public static final String THEME_ACTIVATED_SCREEN = "Theme_Activated_Screen";
        public static final String THEME_NOT_ACTIVATED_SCREEN = "Theme_Not_Activated_Screen";
        public static final String WALLPAPER_PREVIEW = "Wallpaper_Preview";
        public static final String WIDGETS_SCREEN = "Widgets_Screen";
        public static final String SET_ACTIVE_SCREEN = "Set_Active_Screen";
        /**
         * These notification and dialog labels share their wording with the Show and Click
         * categories above.
         */
        public static final String RATE_US_NOTIFICATION = "Rate_Us_Notification";
        public static final String REQUIRED_APP_NOTIFICATION = "Required_App_Notification";
        public static final String ACTIVATE_THEME_NOTIFICATION = "Activate_Theme_Notification";
        public static final String ACTIVATE_THEME_DIALOG = "Activate_Theme_Dialog";
        public static final String ZOMBIE_INSTALLED_APP = "Zombie_Installed_App";
    }

    /**
     * Names for screen-view hits; the plain names come first and their _Afk twins follow.
     */
    public static class ScreensName {
        /**
         * The sticker screens, like the newsletter screen, have no _Afk counterpart below.
         */
        public static final String STICKERS_LIST_FRAGMENT_SCREEN = "Stickers_List_Screen";
        public static final String STICKERS_DETAIL_FRAGMENT_SCREEN = "Stickers_Detail_Screen";
        public static final String TOP_THEMES_LIST_SCREEN = "Top_Themes_List_Screen";
        public static final String TOP_THEMES_PREVIEW_SCREEN = "Top_Themes_Preview_Screen";
        public static final String WELCOME_SCREEN = "Welcome_Screen";
        public static final String WALLPAPER_LIST_SCREEN = "Wallpaper_List_Screen";
        /**
         * The constant ends in _SCREEN but the value does not, so the value equals
         * Labels.WALLPAPER_PREVIEW.
         */
        public static final String WALLPAPER_PREVIEW_SCREEN = "Wallpaper_Preview";
        public static final String SOUNDS_SCREEN = "Sounds_Screen";
        public static final String FONTS_SCREEN = "Fonts_Screen";
        public static final String BACKGROUNDS_SCREEN = "Background_Screen";
        public static final String APPLY_THEME_SCREEN = "ApplyTheme_Screen";
        public static final String NEWSLETTER_SCREEN = "Newsletter_Screen";

        /**
         * Each _Afk value is its plain screen value with _Afk appended, for example Welcome_Screen
         * becomes Welcome_Screen_Afk and Wallpaper_Preview becomes Wallpaper_Preview_Afk, so keep
         * the pairs in step when renaming.
         */
        public static final String WELCOME_SCREEN_AFK = "Welcome_Screen_Afk";
        public static final String WALLPAPER_LIST_SCREEN_AFK = "Wallpaper_List_Screen_Afk";
        public static final String WALLPAPER_PREVIEW_SCREEN_AFK = "Wallpaper_Preview_Afk";
        public static final String SOUNDS_SCREEN_AFK = "Sounds_Screen_Afk";
        public static final String FONTS_SCREEN_AFK = "Fonts_Screen_Afk";
        public static final String BACKGROUNDS_SCREEN_AFK = "Background_Screen_Afk";
        public static final String TOP_THEMES_LIST_SCREEN_AFK = "Top_Themes_List_Screen_Afk";
        public static final String TOP_THEMES_PREVIEW_SCREEN_AFK = "Top_Themes_Preview_Screen_Afk";
        public static final String APPLY_THEME_SCREEN_AFK = "ApplyTheme_Screen_Afk";

        public ScreensName() {
        }
    }

    /**
     * Verbs for the action field of an event, paired with a category and a label.
     */
    public static class Actions {
        public static final String LOAD = "Load";
        public static final String SHOW = "Show";
        public static final String CLICK = "Click";
        public static final String OPEN = "Open";

        /**
         * Empty constructor; the constants are read through the class name.
         */
        public Actions() {
        }
    }
}
