/*
 * Maps string-resource names to fixed int identifiers, which callers pass to Android resource
 * lookups such as Context.getString instead of writing text inline. The class holds only static
 * final int fields and has no behaviour. Because the fields are compile-time constants, Java
 * copies their values into every class that reads them, so a changed number here reaches a caller
 * only after that caller is recompiled. The values rise strictly in the same order as the
 * alphabetically sorted field names, so no two names share an identifier.
 */
package com.google.android.fitness;

/**
 * Declared final and given only a private constructor, so it cannot be subclassed or instantiated
 * and serves purely as a namespace for the constants.
 */
public final class R$string {

    /**
     * The abc_ entries name the stock texts used by the support toolbar, menu, search view and
     * share widgets: descriptions, shortcut labels, hints and font-family names. Their values run
     * consecutively up to abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = 0x7F100003;
    public static final int abc_action_bar_up_description = 0x7F100004;
    public static final int abc_action_menu_overflow_description = 0x7F100005;
    public static final int abc_action_mode_done = 0x7F100006;
    public static final int abc_activity_chooser_view_see_all = 0x7F100007;
    public static final int abc_activitychooserview_choose_application = 0x7F100008;
    public static final int abc_capital_off = 0x7F100009;
    public static final int abc_capital_on = 0x7F10000A;
    public static final int abc_font_family_body_1_material = 0x7F10000B;
    public static final int abc_font_family_body_2_material = 0x7F10000C;
    public static final int abc_font_family_button_material = 0x7F10000D;
    public static final int abc_font_family_caption_material = 0x7F10000E;
    public static final int abc_font_family_display_1_material = 0x7F10000F;
    public static final int abc_font_family_display_2_material = 0x7F100010;
    public static final int abc_font_family_display_3_material = 0x7F100011;
    public static final int abc_font_family_display_4_material = 0x7F100012;
    public static final int abc_font_family_headline_material = 0x7F100013;
    public static final int abc_font_family_menu_material = 0x7F100014;
    public static final int abc_font_family_subhead_material = 0x7F100015;
    public static final int abc_font_family_title_material = 0x7F100016;
    public static final int abc_menu_alt_shortcut_label = 0x7F100017;
    public static final int abc_menu_ctrl_shortcut_label = 0x7F100018;
    public static final int abc_menu_delete_shortcut_label = 0x7F100019;
    public static final int abc_menu_enter_shortcut_label = 0x7F10001A;
    public static final int abc_menu_function_shortcut_label = 0x7F10001B;
    public static final int abc_menu_meta_shortcut_label = 0x7F10001C;
    public static final int abc_menu_shift_shortcut_label = 0x7F10001D;
    public static final int abc_menu_space_shortcut_label = 0x7F10001E;
    public static final int abc_menu_sym_shortcut_label = 0x7F10001F;
    public static final int abc_prepend_shortcut_label = 0x7F100020;
    public static final int abc_search_hint = 0x7F100021;
    public static final int abc_searchview_description_clear = 0x7F100022;
    public static final int abc_searchview_description_query = 0x7F100023;
    public static final int abc_searchview_description_search = 0x7F100024;
    public static final int abc_searchview_description_submit = 0x7F100025;
    public static final int abc_searchview_description_voice = 0x7F100026;
    public static final int abc_shareactionprovider_share_with = 0x7F100027;
    public static final int abc_shareactionprovider_share_with_application = 0x7F100028;
    public static final int abc_toolbar_collapse_description = 0x7F100029;
    /**
     * The two ad_ identifiers sit between the abc_ block and app_name, following the alphabetical
     * ordering that the values keep.
     */
    public static final int ad_privacy_policy = 0x7F10002E;
    public static final int ad_showing_ads = 0x7F10002F;
    public static final int app_name = 0x7F10003B;
    public static final int are_you_sure = 0x7F10003D;
    /**
     * The common_google_play_services_ entries come in enable, install and update groups, each
     * with a button, text and title name. They are listed alphabetically within the prefix, so a
     * group's three identifiers are consecutive.
     */
    public static final int common_google_play_services_enable_button = 0x7F100061;
    public static final int common_google_play_services_enable_text = 0x7F100062;
    public static final int common_google_play_services_enable_title = 0x7F100063;
    public static final int common_google_play_services_install_button = 0x7F100064;
    public static final int common_google_play_services_install_text = 0x7F100065;
    public static final int common_google_play_services_install_title = 0x7F100066;
    public static final int common_google_play_services_notification_channel_name = 0x7F100067;
    public static final int common_google_play_services_notification_ticker = 0x7F100068;
    public static final int common_google_play_services_unknown_issue = 0x7F100069;
    public static final int common_google_play_services_unsupported_text = 0x7F10006A;
    public static final int common_google_play_services_update_button = 0x7F10006B;
    public static final int common_google_play_services_update_text = 0x7F10006C;
    public static final int common_google_play_services_update_title = 0x7F10006D;
    public static final int common_google_play_services_updating_text = 0x7F10006E;
    public static final int common_google_play_services_wear_update_text = 0x7F10006F;
    public static final int common_open_on_phone = 0x7F100070;
    public static final int common_signin_button_text = 0x7F100071;
    public static final int common_signin_button_text_long = 0x7F100072;
    public static final int confirm = 0x7F100074;
    /**
     * Connect and disconnect results each have a failed and a successfully entry, so a caller can
     * pick the message from the outcome of the attempt.
     */
    public static final int connect_to_google_fit_failed = 0x7F100078;
    public static final int connect_to_google_fit_successfully = 0x7F100079;
    public static final int disconnect_to_google_fit_failed = 0x7F1000C4;
    public static final int disconnect_to_google_fit_successfully = 0x7F1000C5;
    /**
     * The confirm variant directly follows its base name in both spelling and value, which keeps
     * the pair adjacent for lookup.
     */
    public static final int dont_need_synchronization = 0x7F1000C8;
    public static final int dont_need_synchronization_confirm = 0x7F1000C9;
    public static final int files_path_core_ad = 0x7F1000F2;
    public static final int fix_it = 0x7F1000F6;
    public static final int height_weight_sync_failed = 0x7F10010C;
    public static final int install = 0x7F100113;
    public static final int key_is_new_user = 0x7F10011D;
    public static final int multi_language_default_text = 0x7F100160;
    public static final int permission_required_to_synchronize_data = 0x7F100182;
    /**
     * The roboto_ entries hold font names as string resources rather than as font resources, so
     * they are read with the ordinary string lookup.
     */
    public static final int roboto_condensed = 0x7F1001C3;
    public static final int roboto_light = 0x7F1001C4;
    public static final int roboto_medium = 0x7F1001C5;
    public static final int roboto_regular = 0x7F1001C6;
    public static final int search_menu_title = 0x7F100211;
    public static final int status_bar_notification_info_overflow = 0x7F100238;
    /**
     * still_need_synchronization is the counterpart of the dont_need_synchronization pair above
     * and is separated from it only by the alphabetical ordering.
     */
    public static final int still_need_synchronization = 0x7F10023B;
    /**
     * sync_failed_des and sync_success report the overall sync outcome, while
     * height_weight_sync_failed and weight_sync_failed name the narrower failure cases.
     */
    public static final int sync_failed_des = 0x7F100248;
    public static final int sync_success = 0x7F100249;
    public static final int weight_sync_failed = 0x7F1002E8;

    /**
     * Private and empty, so no instance can exist and every field is read statically through the
     * class name.
     */
    private R$string() {
    }
}
