package com.dorlalix.go.launcherex.theme.butterflyeffect;

/**
 * Color resource IDs under type byte 0x0e. The names run in sorted order, but the entry indices
 * jump around. Always look a colour up through its constant, never through an offset from a
 * neighbour. Each field is a compile-time constant copied into its callers, and the IDs are not
 * stable across builds. A regenerated table means rebuilding every class that uses these values.
 */
public final class R$color {
        /**
         * The indices start at 0x93 here, well above later names such as accent_material_dark at
         * 0x05. Across the table they run without gaps from 0x00 to 0xae, which is 175 entries,
         * one for each field.
         */
        public static final int abc_background_cache_hint_selector_material_dark=0x7f0e0093;
        public static final int abc_background_cache_hint_selector_material_light=0x7f0e0094;
        public static final int abc_btn_colored_borderless_text_material=0x7f0e0095;
        public static final int abc_color_highlight_material=0x7f0e0096;
        public static final int abc_hint_foreground_material_dark=0x7f0e0097;
        public static final int abc_hint_foreground_material_light=0x7f0e0098;
        /**
         * This entry has index 1, although its name sorts after many colours with higher indices.
         */
        public static final int abc_input_method_navigation_guard=0x7f0e0001;
        public static final int abc_primary_text_disable_only_material_dark=0x7f0e0099;
        public static final int abc_primary_text_disable_only_material_light=0x7f0e009a;
        public static final int abc_primary_text_material_dark=0x7f0e009b;
        public static final int abc_primary_text_material_light=0x7f0e009c;
        /**
         * abc_search_url_text is 0x9d, while its _normal, _pressed and _selected siblings are 0x02
         * to 0x04. Related names do not get neighbouring IDs.
         */
        public static final int abc_search_url_text =0x7f0e009d;
        public static final int abc_search_url_text_normal=0x7f0e0002;
        public static final int abc_search_url_text_pressed=0x7f0e0003;
        public static final int abc_search_url_text_selected=0x7f0e0004;
        public static final int abc_secondary_text_material_dark=0x7f0e009e;
        public static final int abc_secondary_text_material_light=0x7f0e009f;
        public static final int abc_tint_btn_checkable=0x7f0e00a0;
        public static final int abc_tint_default   =0x7f0e00a1;
        public static final int abc_tint_edittext  =0x7f0e00a2;
        public static final int abc_tint_seek_thumb=0x7f0e00a3;
        public static final int abc_tint_spinner   =0x7f0e00a4;
        public static final int abc_tint_switch_thumb=0x7f0e00a5;
        public static final int abc_tint_switch_track=0x7f0e00a6;
        public static final int accent_material_dark=0x7f0e0005;
        public static final int accent_material_light=0x7f0e0006;
        public static final int background_color   =0x7f0e0007;
        public static final int background_floating_material_dark=0x7f0e0008;
        public static final int background_floating_material_light=0x7f0e0009;
        public static final int background_material_dark=0x7f0e000a;
        public static final int background_material_light=0x7f0e000b;
        public static final int balloon_dialog     =0x7f0e000c;
        public static final int bel_grey_text      =0x7f0e000d;
        public static final int bel_lightgrey_text =0x7f0e000e;
        public static final int bel_red_text       =0x7f0e000f;
        public static final int bright_foreground_disabled_material_dark=0x7f0e0010;
        public static final int bright_foreground_disabled_material_light=0x7f0e0011;
        public static final int bright_foreground_inverse_material_dark=0x7f0e0012;
        public static final int bright_foreground_inverse_material_light=0x7f0e0013;
        public static final int bright_foreground_material_dark=0x7f0e0014;
        public static final int bright_foreground_material_light=0x7f0e0015;
        public static final int btn_disagree       =0x7f0e0016;
        public static final int btn_disagree_dark  =0x7f0e0017;
        public static final int button_color       =0x7f0e0018;
        public static final int button_dark_color  =0x7f0e0019;
        public static final int button_material_dark=0x7f0e001a;
        public static final int button_material_light=0x7f0e001b;
        public static final int cardview_dark_background=0x7f0e001c;
        public static final int cardview_light_background=0x7f0e001d;
        public static final int cardview_shadow_end_color=0x7f0e001e;
        public static final int cardview_shadow_start_color=0x7f0e001f;
        public static final int colorAccent        =0x7f0e0020;
        public static final int colorPrimary       =0x7f0e0021;
        public static final int colorPrimaryDark   =0x7f0e0022;
        public static final int com_facebook_blue  =0x7f0e0023;
        public static final int com_facebook_button_background_color=0x7f0e0024;
        public static final int com_facebook_button_background_color_disabled=0x7f0e0025;
        public static final int com_facebook_button_background_color_focused=0x7f0e0026;
        public static final int com_facebook_button_background_color_focused_disabled=0x7f0e0027;
        public static final int com_facebook_button_background_color_pressed=0x7f0e0028;
        public static final int com_facebook_button_background_color_selected=0x7f0e0029;
        public static final int com_facebook_button_border_color_focused=0x7f0e002a;
        public static final int com_facebook_button_login_silver_background_color=0x7f0e002b;
        public static final int com_facebook_button_login_silver_background_color_pressed=0x7f0e002c;
        public static final int com_facebook_button_send_background_color=0x7f0e002d;
        public static final int com_facebook_button_send_background_color_pressed=0x7f0e002e;
        /**
         * com_facebook_button_text_color is 0xa7, in the high block apart from the other
         * com_facebook entries at 0x23 to 0x34. The same holds for the send button text colour at
         * 0xa8.
         */
        public static final int com_facebook_button_text_color=0x7f0e00a7;
        public static final int com_facebook_device_auth_text=0x7f0e002f;
        public static final int com_facebook_likeboxcountview_border_color=0x7f0e0030;
        public static final int com_facebook_likeboxcountview_text_color=0x7f0e0031;
        public static final int com_facebook_likeview_text_color=0x7f0e0032;
        public static final int com_facebook_messenger_blue=0x7f0e0033;
        public static final int com_facebook_send_button_text_color=0x7f0e00a8;
        public static final int com_facebook_share_button_text_color=0x7f0e0034;
        public static final int com_smart_login_code=0x7f0e0035;
        /**
         * The two base sign-in text colours are 0xa9 and 0xaa, while their _default, _disabled,
         * _focused and _pressed variants sit at 0x36 to 0x3d.
         */
        public static final int common_google_signin_btn_text_dark=0x7f0e00a9;
        public static final int common_google_signin_btn_text_dark_default=0x7f0e0036;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f0e0037;
        public static final int common_google_signin_btn_text_dark_focused=0x7f0e0038;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f0e0039;
        public static final int common_google_signin_btn_text_light=0x7f0e00aa;
        public static final int common_google_signin_btn_text_light_default=0x7f0e003a;
        public static final int common_google_signin_btn_text_light_disabled=0x7f0e003b;
        public static final int common_google_signin_btn_text_light_focused=0x7f0e003c;
        public static final int common_google_signin_btn_text_light_pressed=0x7f0e003d;
        public static final int dark_green        =0x7f0e003e;
        public static final int dark_grey         =0x7f0e003f;
        /**
         * design_error is 0xab, in the high block, away from the other design_ entries at 0x40 to
         * 0x49.
         */
        public static final int design_error      =0x7f0e00ab;
        public static final int design_fab_shadow_end_color=0x7f0e0040;
        public static final int design_fab_shadow_mid_color=0x7f0e0041;
        public static final int design_fab_shadow_start_color=0x7f0e0042;
        public static final int design_fab_stroke_end_inner_color=0x7f0e0043;
        public static final int design_fab_stroke_end_outer_color=0x7f0e0044;
        public static final int design_fab_stroke_top_inner_color=0x7f0e0045;
        public static final int design_fab_stroke_top_outer_color=0x7f0e0046;
        public static final int design_snackbar_background_color=0x7f0e0047;
        public static final int design_textinput_error_color_dark=0x7f0e0048;
        public static final int design_textinput_error_color_light=0x7f0e0049;
        public static final int design_tint_password_toggle=0x7f0e00ac;
        public static final int dim_foreground_disabled_material_dark=0x7f0e004a;
        public static final int dim_foreground_disabled_material_light=0x7f0e004b;
        public static final int dim_foreground_material_dark=0x7f0e004c;
        public static final int dim_foreground_material_light=0x7f0e004d;
        public static final int divider            =0x7f0e004e;
        public static final int divider_2          =0x7f0e004f;
        public static final int divider_color      =0x7f0e0050;
        public static final int dynamic_button_reflection_color=0x7f0e0051;
        public static final int foreground_material_dark=0x7f0e0052;
        public static final int foreground_material_light=0x7f0e0053;
        public static final int green              =0x7f0e0054;
        public static final int grey               =0x7f0e0055;
        public static final int highlighted_text_material_dark=0x7f0e0056;
        public static final int highlighted_text_material_light=0x7f0e0057;
        public static final int icons              =0x7f0e0058;
        public static final int material_blue_grey_800=0x7f0e0059;
        public static final int material_blue_grey_900=0x7f0e005a;
        public static final int material_blue_grey_950=0x7f0e005b;
        public static final int material_deep_teal_200=0x7f0e005c;
        public static final int material_deep_teal_500=0x7f0e005d;
        public static final int material_grey_100   =0x7f0e005e;
        public static final int material_grey_300   =0x7f0e005f;
        public static final int material_grey_50    =0x7f0e0060;
        public static final int material_grey_600   =0x7f0e0061;
        public static final int material_grey_800   =0x7f0e0062;
        public static final int material_grey_850   =0x7f0e0063;
        public static final int material_grey_900   =0x7f0e0064;
        public static final int md_btn_selected     =0x7f0e0065;
        public static final int md_btn_selected_dark=0x7f0e0066;
        public static final int md_divider_black    =0x7f0e0067;
        public static final int md_divider_white    =0x7f0e0068;
        public static final int md_edittext_error   =0x7f0e0069;
        public static final int md_material_blue_600=0x7f0e006a;
        public static final int md_material_blue_800=0x7f0e006b;
        /**
         * An entry index of 0 gives the valid ID 0x7f0e0000. On Android only the whole value 0
         * means no resource, so a zero low half must not be read as unset.
         */
        public static final int notification_action_color_filter=0x7f0e0000;
        public static final int notification_icon_bg_color=0x7f0e006c;
        public static final int notification_material_background_media_default_color=0x7f0e006d;
        public static final int or_color           =0x7f0e006e;
        public static final int primary_color      =0x7f0e006f;
        public static final int primary_dark_color =0x7f0e0070;
        public static final int primary_dark_material_dark=0x7f0e0071;
        public static final int primary_dark_material_light=0x7f0e0072;
        public static final int primary_light_color=0x7f0e0073;
        public static final int primary_material_dark=0x7f0e0074;
        public static final int primary_material_light=0x7f0e0075;
        public static final int primary_text       =0x7f0e0076;
        public static final int primary_text_default_material_dark=0x7f0e0077;
        public static final int primary_text_default_material_light=0x7f0e0078;
        public static final int primary_text_disabled_material_dark=0x7f0e0079;
        public static final int primary_text_disabled_material_light=0x7f0e007a;
        public static final int primary_very_light_color=0x7f0e007b;
        public static final int rippelColor        =0x7f0e007c;
        public static final int ripple_material_dark=0x7f0e007d;
        public static final int ripple_material_light=0x7f0e007e;
        public static final int secondary_text     =0x7f0e007f;
        public static final int secondary_text_default_material_dark=0x7f0e0080;
        public static final int secondary_text_default_material_light=0x7f0e0081;
        public static final int secondary_text_disabled_material_dark=0x7f0e0082;
        public static final int secondary_text_disabled_material_light=0x7f0e0083;
        public static final int semi_transparent   =0x7f0e0084;
        public static final int sticker_mask       =0x7f0e0085;
        public static final int stpi_default_circle_color=0x7f0e0086;
        public static final int stpi_default_line_color=0x7f0e0087;
        public static final int stpi_default_primary_color=0x7f0e0088;
        public static final int swipe_color        =0x7f0e0089;
        public static final int switch_thumb_disabled_material_dark=0x7f0e008a;
        public static final int switch_thumb_disabled_material_light=0x7f0e008b;
        /**
         * This value and switch_thumb_material_light at 0xae are the highest indices in the table.
         * A colour added at build time gets its index from the build tool, which can move existing
         * entries.
         */
        public static final int switch_thumb_material_dark=0x7f0e00ad;
        public static final int switch_thumb_material_light=0x7f0e00ae;
        public static final int switch_thumb_normal_material_dark=0x7f0e008c;
        public static final int switch_thumb_normal_material_light=0x7f0e008d;
        public static final int transparent        =0x7f0e008e;
        public static final int tutorial_bg_color  =0x7f0e008f;
        public static final int tutorial_headers_bg_color=0x7f0e0090;
        public static final int tutorial_howto_font_color=0x7f0e0091;
        public static final int white              =0x7f0e0092;
    }
