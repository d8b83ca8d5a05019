/*
 * Holds one public static final int identifier for each drawable resource, so other code can name
 * a drawable by its field instead of by a raw number. Most fields get their value where they are
 * declared. Eleven cp_ fields are declared without a value and are set once in the static block,
 * which runs when the class is initialized. The class has no methods and no changing state, and
 * its private constructor keeps it from being instantiated, so it serves only as a holder of
 * constants.
 */
package com.obrobex.customplan;

/**
 * Identifiers for the resources found in the drawable directory.
 */
public final class R$drawable {
  /**
   * The abc_ identifiers run upward by one in declaration order, from 0x7f080007 to 0x7f08005a,
   * with no gaps. As a worked number, 0x7f080007 is 2131230727 in decimal, which is below
   * Integer.MAX_VALUE, so every value here fits in a positive int.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;
  public static final int abc_action_bar_item_background_material = 0x7f080008;
  public static final int abc_btn_borderless_material = 0x7f080009;
  public static final int abc_btn_check_material = 0x7f08000a;
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000b;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000c;
  public static final int abc_btn_colored_material = 0x7f08000d;
  public static final int abc_btn_default_mtrl_shape = 0x7f08000e;
  public static final int abc_btn_radio_material = 0x7f08000f;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080010;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080011;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080012;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080013;
  public static final int abc_cab_background_internal_bg = 0x7f080014;
  public static final int abc_cab_background_top_material = 0x7f080015;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f080016;
  public static final int abc_control_background_material = 0x7f080017;
  public static final int abc_dialog_material_background = 0x7f080018;
  public static final int abc_edit_text_material = 0x7f080019;
  public static final int abc_ic_ab_back_material = 0x7f08001a;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001b;
  public static final int abc_ic_clear_material = 0x7f08001c;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001d;
  public static final int abc_ic_go_search_api_material = 0x7f08001e;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f08001f;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080020;
  public static final int abc_ic_menu_overflow_material = 0x7f080021;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080022;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080023;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080024;
  public static final int abc_ic_search_api_material = 0x7f080025;
  public static final int abc_ic_star_black_16dp = 0x7f080026;
  public static final int abc_ic_star_black_36dp = 0x7f080027;
  public static final int abc_ic_star_black_48dp = 0x7f080028;
  public static final int abc_ic_star_half_black_16dp = 0x7f080029;
  public static final int abc_ic_star_half_black_36dp = 0x7f08002a;
  public static final int abc_ic_star_half_black_48dp = 0x7f08002b;
  public static final int abc_ic_voice_search_api_material = 0x7f08002c;
  public static final int abc_item_background_holo_dark = 0x7f08002d;
  public static final int abc_item_background_holo_light = 0x7f08002e;
  public static final int abc_list_divider_material = 0x7f08002f;
  public static final int abc_list_divider_mtrl_alpha = 0x7f080030;
  public static final int abc_list_focused_holo = 0x7f080031;
  public static final int abc_list_longpressed_holo = 0x7f080032;
  public static final int abc_list_pressed_holo_dark = 0x7f080033;
  public static final int abc_list_pressed_holo_light = 0x7f080034;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080035;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f080036;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f080037;
  public static final int abc_list_selector_disabled_holo_light = 0x7f080038;
  public static final int abc_list_selector_holo_dark = 0x7f080039;
  public static final int abc_list_selector_holo_light = 0x7f08003a;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003b;
  public static final int abc_popup_background_mtrl_mult = 0x7f08003c;
  public static final int abc_ratingbar_indicator_material = 0x7f08003d;
  public static final int abc_ratingbar_material = 0x7f08003e;
  public static final int abc_ratingbar_small_material = 0x7f08003f;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080040;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080041;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080042;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080043;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080044;
  public static final int abc_seekbar_thumb_material = 0x7f080045;
  public static final int abc_seekbar_tick_mark_material = 0x7f080046;
  public static final int abc_seekbar_track_material = 0x7f080047;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f080048;
  public static final int abc_spinner_textfield_background_material = 0x7f080049;
  public static final int abc_switch_thumb_material = 0x7f08004a;
  public static final int abc_switch_track_mtrl_alpha = 0x7f08004b;
  public static final int abc_tab_indicator_material = 0x7f08004c;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004d;
  public static final int abc_text_cursor_material = 0x7f08004e;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f08004f;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080050;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080051;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080052;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080053;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080054;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080055;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f080056;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080057;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080058;
  public static final int abc_textfield_search_material = 0x7f080059;
  /**
   * This is the last abc_ value. The next field, ad_bg_full_loading_dialog, jumps from 0x7f08005a
   * to 0x7f08005e, so the values are unique and ascending but not contiguous, and code must not
   * compute one identifier by adding an offset to another.
   */
  public static final int abc_vector_test = 0x7f08005a;
  public static final int ad_bg_full_loading_dialog = 0x7f08005e;
  public static final int ad_browser_progressbar = 0x7f08005f;
  public static final int ad_exit_card_dialog_bg = 0x7f080063;
  public static final int ad_mark = 0x7f080064;
  public static final int ad_native_banner_background = 0x7f080065;
  public static final int ad_native_bunner_btn_background = 0x7f080066;
  public static final int ad_native_card_btn_background = 0x7f080067;
  /**
   * These two close-button identifiers continue the ad_ run at 0x7f080068 and 0x7f080069, each one
   * higher than the field before.
   */
  public static final int admob_close_button_black_circle_white_cross = 0x7f080068;
  public static final int admob_close_button_white_circle_black_cross = 0x7f080069;
  /**
   * A larger gap follows here: the values go from 0x7f08006f straight to 0x7f0800d9 at
   * bgdialog_dark_normal, which again shows that a neighbouring field's value cannot be used to
   * predict the next one.
   */
  public static final int avd_hide_password = 0x7f08006e;
  public static final int avd_show_password = 0x7f08006f;
  public static final int bgdialog_dark_normal = 0x7f0800d9;
  public static final int bgdialog_light_normal = 0x7f0800da;
  public static final int btn_download_nativead = 0x7f0800dc;
  public static final int button_dark = 0x7f0800df;
  public static final int button_light = 0x7f0800e0;
  /**
   * The common_ fields run without gaps from 0x7f0800e1 to 0x7f0800f3, in dark, light and disabled
   * groups for the icon and text variants.
   */
  public static final int common_full_open_on_phone = 0x7f0800e1;
  public static final int common_google_signin_btn_icon_dark = 0x7f0800e2;
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800e3;
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800e4;
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800e5;
  public static final int common_google_signin_btn_icon_disabled = 0x7f0800e6;
  public static final int common_google_signin_btn_icon_light = 0x7f0800e7;
  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800e8;
  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800e9;
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800ea;
  public static final int common_google_signin_btn_text_dark = 0x7f0800eb;
  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800ec;
  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800ed;
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800ee;
  public static final int common_google_signin_btn_text_disabled = 0x7f0800ef;
  public static final int common_google_signin_btn_text_light = 0x7f0800f0;
  public static final int common_google_signin_btn_text_light_focused = 0x7f0800f1;
  public static final int common_google_signin_btn_text_light_normal = 0x7f0800f2;
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800f3;
  /**
   * This blank final has no initializer, so it is not a compile-time constant. Java requires it to
   * be assigned exactly once, which the static block does. Unlike the inline fields, it cannot
   * serve as a switch case label, and reading it from another class makes that class initialize
   * this one.
   */
  public static final int cp_action_intro_list_bg;
  public static final int cp_add_time = 0x7f0800fa;
  public static final int cp_bg_add_btn = 0x7f0800fb;
  public static final int cp_bg_exercise_info = 0x7f0800fc;
  /**
   * This field is a blank final assigned 0x7f0800fd in the static block, which fills the slot
   * between cp_bg_exercise_info at 0x7f0800fc and cp_bg_exercise_info_left_btn at 0x7f0800fe.
   */
  public static final int cp_bg_exercise_info_bottom_white;
  public static final int cp_bg_exercise_info_left_btn = 0x7f0800fe;
  public static final int cp_bg_exercise_info_right_btn = 0x7f0800ff;
  public static final int cp_bg_random = 0x7f080100;
  /**
   * This field and the one after it are filled by the static block with 0x7f080101 and 0x7f080102.
   * Those values sit between cp_bg_random at 0x7f080100 and cp_bt_add at 0x7f080103, so the cp_
   * sequence stays contiguous.
   */
  public static final int cp_bg_video_btn;
  public static final int cp_bg_video_btn_2;
  public static final int cp_bt_add = 0x7f080103;
  public static final int cp_bt_minus = 0x7f080104;
  /**
   * This field is assigned 0x7f080105 in the static block, between cp_bt_minus at 0x7f080104 and
   * cp_challenge_complete_day at 0x7f080106.
   */
  public static final int cp_btn_bg_round_corner_green_gradual_100;
  public static final int cp_challenge_complete_day = 0x7f080106;
  public static final int cp_ic_add = 0x7f080107;
  public static final int cp_ic_add_blue = 0x7f080108;
  public static final int cp_ic_add_ring = 0x7f080109;
  /**
   * This field is set to 0x7f08010a in the static block, which closes the gap between
   * cp_ic_add_ring at 0x7f080109 and cp_ic_exercise_info_close at 0x7f08010b.
   */
  public static final int cp_ic_animation;
  public static final int cp_ic_exercise_info_close = 0x7f08010b;
  public static final int cp_ic_folder_white_24dp = 0x7f08010c;
  public static final int cp_ic_info_outline_white_36dp = 0x7f08010d;
  public static final int cp_ic_level_1_white = 0x7f08010e;
  public static final int cp_ic_level_2_white = 0x7f08010f;
  public static final int cp_ic_light_white_18dp = 0x7f080110;
  public static final int cp_ic_min_blue = 0x7f080111;
  public static final int cp_ic_more = 0x7f080112;
  /**
   * The next and previous icons, and their disabled variants, are all blank finals. The block
   * gives them 0x7f080113, 0x7f080114, 0x7f080116 and 0x7f080117, and these lie around the inline
   * value cp_ic_order at 0x7f080115.
   */
  public static final int cp_ic_next;
  public static final int cp_ic_next_disable;
  public static final int cp_ic_order = 0x7f080115;
  public static final int cp_ic_pre;
  public static final int cp_ic_pre_disable;
  public static final int cp_ic_time_white_18dp = 0x7f080118;
  public static final int cp_ic_toolbar_back = 0x7f080119;
  public static final int cp_ic_trainning_plan = 0x7f08011a;
  public static final int cp_ic_video = 0x7f08011b;
  public static final int cp_ic_video_exercise = 0x7f08011c;
  /**
   * This field is assigned 0x7f08011d in the static block, which fits between cp_ic_video_exercise
   * at 0x7f08011c and cp_icon_add_my_training_big at 0x7f08011e.
   */
  public static final int cp_ic_video_white;
  public static final int cp_icon_add_my_training_big = 0x7f08011e;
  public static final int cp_lw_bg_item_level_list_normal = 0x7f08011f;
  public static final int cp_minus_time = 0x7f080120;
  public static final int cp_td_ic_cross_black = 0x7f080121;
  public static final int cp_time_picker_divider = 0x7f080122;
  /**
   * The design_ fields run from 0x7f080123 to 0x7f080128. They follow directly after the last cp_
   * value, 0x7f080122, with no gap.
   */
  public static final int design_bottom_navigation_item_background = 0x7f080123;
  public static final int design_fab_background = 0x7f080124;
  public static final int design_ic_visibility = 0x7f080125;
  public static final int design_ic_visibility_off = 0x7f080126;
  public static final int design_password_eye = 0x7f080127;
  public static final int design_snackbar_background = 0x7f080128;
  /**
   * From here to the end, values skip ahead between groups, for example from 0x7f08012f to
   * 0x7f080170 at ic_help, but they still rise in declaration order.
   */
  public static final int googleg_disabled_color_18 = 0x7f08012e;
  public static final int googleg_standard_color_18 = 0x7f08012f;
  public static final int ic_help = 0x7f080170;
  public static final int ic_mtrl_chip_checked_black = 0x7f080196;
  public static final int ic_mtrl_chip_checked_circle = 0x7f080197;
  public static final int ic_mtrl_chip_close_circle = 0x7f080198;
  public static final int icon_googleplay = 0x7f0801ff;
  public static final int icon_halfstar = 0x7f080200;
  public static final int icon_star = 0x7f080203;
  /**
   * These two mtrl_ identifiers and navigation_empty_icon are consecutive at 0x7f08023a through
   * 0x7f08023c.
   */
  public static final int mtrl_snackbar_background = 0x7f08023a;
  public static final int mtrl_tabs_default_indicator = 0x7f08023b;
  public static final int navigation_empty_icon = 0x7f08023c;
  /**
   * The notification_ fields run from 0x7f08023d to 0x7f080249, skipping only 0x7f080244 between
   * notification_bg_normal_pressed and notification_icon_background.
   */
  public static final int notification_action_background = 0x7f08023d;
  public static final int notification_bg = 0x7f08023e;
  public static final int notification_bg_low = 0x7f08023f;
  public static final int notification_bg_low_normal = 0x7f080240;
  public static final int notification_bg_low_pressed = 0x7f080241;
  public static final int notification_bg_normal = 0x7f080242;
  public static final int notification_bg_normal_pressed = 0x7f080243;
  public static final int notification_icon_background = 0x7f080245;
  public static final int notification_template_icon_bg = 0x7f080246;
  public static final int notification_template_icon_low_bg = 0x7f080247;
  public static final int notification_tile_bg = 0x7f080248;
  public static final int notify_panel_notification_icon_bg = 0x7f080249;
  /**
   * The two tooltip frame identifiers are the highest values in the class, 0x7f0802e1 and
   * 0x7f0802e2.
   */
  public static final int tooltip_frame_dark = 0x7f0802e1;
  public static final int tooltip_frame_light = 0x7f0802e2;

  static {
    // This block gives each of the eleven declared-but-unset cp_ fields its only value. If an
    // assignment is left out, compilation fails because a blank final would be unassigned, and if
    // one is repeated, compilation fails because it would be assigned twice. When these values are
    // combined with the inline cp_ fields, the cp_ identifiers cover every value from 0x7f0800f9
    // to 0x7f080122 with none missing and none duplicated.
    cp_action_intro_list_bg = 0x7f0800f9;
    cp_bg_exercise_info_bottom_white = 0x7f0800fd;
    cp_bg_video_btn = 0x7f080101;
    cp_bg_video_btn_2 = 0x7f080102;
    cp_btn_bg_round_corner_green_gradual_100 = 0x7f080105;
    cp_ic_animation = 0x7f08010a;
    cp_ic_next = 0x7f080113;
    cp_ic_next_disable = 0x7f080114;
    cp_ic_pre = 0x7f080116;
    cp_ic_pre_disable = 0x7f080117;
    // This is the last assignment in the block, and it completes the cp_ run so that
    // cp_ic_video_white at 0x7f08011d sits directly before cp_icon_add_my_training_big at
    // 0x7f08011e.
    cp_ic_video_white = 0x7f08011d;
  }

  /**
   * The private constructor, together with the final class modifier, means no instance or subclass
   * can exist, so the fields are only ever read statically through the class name.
   */
  private R$drawable() {}
}
