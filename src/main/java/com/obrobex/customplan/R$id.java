/*
 * Maps 408 names to distinct int constants, from 0x7f090100 for ALT up to 0x7f090550 for
 * wrap_content, so other code can use a name instead of writing the number out. Nothing here runs
 * or changes: there are no methods and no mutable state, only static final fields that callers
 * read directly. The fields are ordered by the character codes of their names, and their values
 * rise strictly in that same order. That ordering is the only rule linking one field to the next.
 */
package com.obrobex.customplan;

public final class R$id {
    /**
     * Uppercase names come first because capital letters sort before lowercase ones in
     * character-code order. Values follow the same order, so ALT, at 0x7f090100, holds the
     * smallest value in the class.
     */
    public static final int ALT = 0x7f090100;
    /**
     * Values are not contiguous: ALT is 0x7f090100 and CTRL is 0x7f090104, a step of 4. A constant
     * therefore cannot be worked out by adding one to its neighbour, and each must be read by its
     * own name.
     */
    public static final int CTRL = 0x7f090104;
    public static final int FUNCTION = 0x7f090106;
    public static final int META = 0x7f090108;
    public static final int SHIFT = 0x7f09010d;
    public static final int SYM = 0x7f09010f;
    /**
     * The values stay distinct because they strictly increase, so two different names here never
     * share a number. Code that compares an int against several of these fields can rely on at
     * most one matching.
     */
    public static final int accessibility_action_clickable_span = 0x7f090113;
    /**
     * The 32 numbered fields from here down to accessibility_custom_action_9 sort by the text of
     * their suffix, not its number: _0, _1, _10 through _19, then _2, _20, and so on. Their values
     * follow that text order, so _0 plus 2 gives 0x7f090116, which is _10, while _2 is 0x7f090120.
     * Each one has to be looked up by name.
     */
    public static final int accessibility_custom_action_0 = 0x7f090114;
    public static final int accessibility_custom_action_1 = 0x7f090115;
    public static final int accessibility_custom_action_10 = 0x7f090116;
    public static final int accessibility_custom_action_11 = 0x7f090117;
    public static final int accessibility_custom_action_12 = 0x7f090118;
    public static final int accessibility_custom_action_13 = 0x7f090119;
    public static final int accessibility_custom_action_14 = 0x7f09011a;
    public static final int accessibility_custom_action_15 = 0x7f09011b;
    public static final int accessibility_custom_action_16 = 0x7f09011c;
    public static final int accessibility_custom_action_17 = 0x7f09011d;
    public static final int accessibility_custom_action_18 = 0x7f09011e;
    public static final int accessibility_custom_action_19 = 0x7f09011f;
    public static final int accessibility_custom_action_2 = 0x7f090120;
    public static final int accessibility_custom_action_20 = 0x7f090121;
    public static final int accessibility_custom_action_21 = 0x7f090122;
    public static final int accessibility_custom_action_22 = 0x7f090123;
    public static final int accessibility_custom_action_23 = 0x7f090124;
    public static final int accessibility_custom_action_24 = 0x7f090125;
    public static final int accessibility_custom_action_25 = 0x7f090126;
    public static final int accessibility_custom_action_26 = 0x7f090127;
    public static final int accessibility_custom_action_27 = 0x7f090128;
    public static final int accessibility_custom_action_28 = 0x7f090129;
    public static final int accessibility_custom_action_29 = 0x7f09012a;
    public static final int accessibility_custom_action_3 = 0x7f09012b;
    public static final int accessibility_custom_action_30 = 0x7f09012c;
    public static final int accessibility_custom_action_31 = 0x7f09012d;
    public static final int accessibility_custom_action_4 = 0x7f09012e;
    public static final int accessibility_custom_action_5 = 0x7f09012f;
    public static final int accessibility_custom_action_6 = 0x7f090130;
    public static final int accessibility_custom_action_7 = 0x7f090131;
    public static final int accessibility_custom_action_8 = 0x7f090132;
    public static final int accessibility_custom_action_9 = 0x7f090133;
    /**
     * Every field is static final with a literal initializer, which makes it a compile-time
     * constant. javac copies the number into each class that reads it, so a changed value here
     * reaches only callers that are recompiled. Because they are constants, these fields can also
     * serve as switch case labels.
     */
    public static final int action0 = 0x7f090134;
    public static final int action_bar = 0x7f090135;
    public static final int action_bar_activity_content = 0x7f090136;
    public static final int action_bar_container = 0x7f090137;
    public static final int action_bar_pause = 0x7f090138;
    public static final int action_bar_root = 0x7f090139;
    public static final int action_bar_spinner = 0x7f09013a;
    public static final int action_bar_subtitle = 0x7f09013b;
    public static final int action_bar_title = 0x7f09013c;
    public static final int action_container = 0x7f09013d;
    public static final int action_context_bar = 0x7f09013e;
    public static final int action_divider = 0x7f09013f;
    /**
     * 0x7f090140 is skipped between action_divider at 0x7f09013f and action_image at 0x7f090141.
     * The shown values are distinct and increasing, but not dense.
     */
    public static final int action_image = 0x7f090141;
    public static final int action_menu_divider = 0x7f090143;
    public static final int action_menu_presenter = 0x7f090144;
    public static final int action_mode_bar = 0x7f090145;
    public static final int action_mode_bar_stub = 0x7f090146;
    public static final int action_mode_close_button = 0x7f090147;
    public static final int action_text = 0x7f09014b;
    public static final int actions = 0x7f09014d;
    public static final int activity_chooser_view_content = 0x7f09014e;
    /**
     * Fields that share a prefix, such as the ad_ names, sit together only because of the name
     * ordering. Being next to each other ties their values together in no other way.
     */
    public static final int ad_action_button = 0x7f09014f;
    public static final int ad_admob_splash_frame = 0x7f090150;
    public static final int ad_admob_splash_icon = 0x7f090151;
    public static final int ad_admob_splash_name = 0x7f090152;
    public static final int ad_bg_layout = 0x7f090153;
    public static final int ad_choices_imageview = 0x7f090155;
    public static final int ad_choices_linearLayout = 0x7f090156;
    public static final int ad_consent_webview = 0x7f090157;
    public static final int ad_cover_imageview = 0x7f090158;
    public static final int ad_cover_layout = 0x7f090159;
    public static final int ad_cover_mediaview = 0x7f09015a;
    public static final int ad_des_layout = 0x7f09015b;
    public static final int ad_describe_textview = 0x7f09015c;
    public static final int ad_exit_card_ly = 0x7f09015d;
    public static final int ad_exit_card_view = 0x7f09015e;
    public static final int ad_exit_tv = 0x7f09015f;
    public static final int ad_full_loading_view = 0x7f090160;
    public static final int ad_icon = 0x7f090161;
    public static final int ad_icon_container = 0x7f090162;
    public static final int ad_icon_imageview = 0x7f090163;
    public static final int ad_icon_layout = 0x7f090164;
    public static final int ad_layout = 0x7f090166;
    public static final int ad_loading_layout = 0x7f090167;
    public static final int ad_loading_view = 0x7f090168;
    public static final int ad_lottie_view = 0x7f090169;
    public static final int ad_native_banner_root_linearLayout = 0x7f09016a;
    public static final int ad_native_layout = 0x7f09016b;
    public static final int ad_title_textview = 0x7f09016c;
    /**
     * adaptive comes after ad_title_textview because the underscore (0x5F) sorts before lowercase
     * a (0x61), so ad_ is smaller than ada.
     */
    public static final int adaptive = 0x7f09016d;
    public static final int add = 0x7f09016f;
    public static final int add_btn = 0x7f090170;
    public static final int adjust_height = 0x7f090172;
    public static final int adjust_width = 0x7f090173;
    public static final int alertTitle = 0x7f090175;
    public static final int always = 0x7f090177;
    /**
     * appBarLayout comes ahead of app_icon because capital B (0x42) sorts before the underscore
     * (0x5F).
     */
    public static final int appBarLayout = 0x7f09017b;
    public static final int app_icon = 0x7f09017c;
    public static final int app_info_layout = 0x7f09017d;
    public static final int app_layout = 0x7f09017e;
    public static final int app_name = 0x7f09017f;
    public static final int async = 0x7f090181;
    public static final int auto = 0x7f090182;
    public static final int automatic = 0x7f090183;
    /**
     * The digits inside these names play no part in their values, which simply continue the shared
     * ascending sequence. banner_300x250 is 0x7f090184, one below banner_320x50 at 0x7f090185.
     */
    public static final int banner_300x250 = 0x7f090184;
    public static final int banner_320x50 = 0x7f090185;
    public static final int banner_728x90 = 0x7f090186;
    public static final int beginning = 0x7f090189;
    public static final int blocking = 0x7f09018c;
    public static final int bottom = 0x7f090191;
    public static final int browser_actions_header_text = 0x7f090194;
    public static final int browser_actions_menu_item_icon = 0x7f090195;
    public static final int browser_actions_menu_item_text = 0x7f090196;
    public static final int browser_actions_menu_items = 0x7f090197;
    public static final int browser_actions_menu_view = 0x7f090198;
    /**
     * btn_exit, at 0x7f0901ac, follows browser_actions_menu_view at 0x7f090198, a jump of 20.
     */
    public static final int btn_exit = 0x7f0901ac;
    public static final int btn_next = 0x7f0901b1;
    public static final int btn_previous = 0x7f0901b2;
    public static final int btn_promote = 0x7f0901b4;
    public static final int btn_replace = 0x7f0901b6;
    public static final int btn_reset = 0x7f0901b7;
    public static final int btn_save = 0x7f0901bb;
    public static final int btn_start = 0x7f0901c3;
    /**
     * A name that is a prefix of another sorts first, so btn_watch_info_video (0x7f0901c9)
     * precedes btn_watch_info_video_pause (0x7f0901ca). The same holds for content and
     * contentPanel.
     */
    public static final int btn_watch_info_video = 0x7f0901c9;
    public static final int btn_watch_info_video_pause = 0x7f0901ca;
    /**
     * buttonPanel comes before button_get_permission because capital P (0x50) sorts before the
     * underscore (0x5F).
     */
    public static final int buttonPanel = 0x7f0901cc;
    public static final int button_get_permission = 0x7f0901ce;
    public static final int button_ok = 0x7f0901d1;
    public static final int cancel_action = 0x7f0901d8;
    public static final int card_level1 = 0x7f0901db;
    public static final int card_level2 = 0x7f0901dc;
    public static final int center = 0x7f0901e8;
    public static final int center_vertical = 0x7f0901ea;
    public static final int checkbox = 0x7f0901ed;
    public static final int chronometer = 0x7f0901ee;
    public static final int collapseActionView = 0x7f0901f4;
    public static final int container = 0x7f0901f6;
    public static final int content = 0x7f0901f7;
    public static final int contentPanel = 0x7f0901f8;
    public static final int coordinator = 0x7f0901fb;
    public static final int custom = 0x7f0901ff;
    public static final int customPanel = 0x7f090200;
    public static final int dark = 0x7f090201;
    public static final int decor_content_parent = 0x7f090205;
    public static final int default_activity_button = 0x7f090206;
    public static final int delete_iv = 0x7f090207;
    public static final int delete_tv = 0x7f090208;
    public static final int description = 0x7f090209;
    public static final int design_bottom_sheet = 0x7f09020a;
    public static final int design_menu_item_action_area = 0x7f09020b;
    public static final int design_menu_item_action_area_stub = 0x7f09020c;
    public static final int design_menu_item_text = 0x7f09020d;
    public static final int design_navigation_view = 0x7f09020e;
    public static final int devide_line1 = 0x7f09020f;
    public static final int devide_line2 = 0x7f090210;
    public static final int dialog_button = 0x7f090211;
    public static final int dialog_layout = 0x7f090212;
    public static final int disableHome = 0x7f090215;
    public static final int download = 0x7f090216;
    public static final int each_side_tv = 0x7f090218;
    public static final int edit_query = 0x7f09021a;
    public static final int end = 0x7f09021d;
    public static final int end_padder = 0x7f09021e;
    public static final int expand_activities_button = 0x7f090222;
    public static final int expanded_menu = 0x7f090223;
    public static final int fill = 0x7f090236;
    public static final int filled = 0x7f090239;
    public static final int fixed = 0x7f09023f;
    public static final int forever = 0x7f090240;
    public static final int ghost_view = 0x7f090249;
    public static final int gone = 0x7f09024d;
    public static final int group_divider = 0x7f09024f;
    public static final int hardware = 0x7f090251;
    public static final int home = 0x7f09025b;
    public static final int homeAsUp = 0x7f09025c;
    public static final int horizontal_scroll_layout = 0x7f09025e;
    public static final int icon = 0x7f09025f;
    public static final int icon_group = 0x7f090260;
    public static final int icon_iv = 0x7f090262;
    public static final int icon_only = 0x7f090263;
    public static final int ifRoom = 0x7f090264;
    public static final int image = 0x7f090265;
    public static final int image_rl = 0x7f090267;
    public static final int info = 0x7f09026b;
    public static final int invisible = 0x7f090270;
    public static final int italic = 0x7f090272;
    public static final int item_touch_helper_previous_elevation = 0x7f090279;
    public static final int iv_action_imgs_pause = 0x7f09027e;
    public static final int iv_add = 0x7f090280;
    public static final int iv_close = 0x7f09028e;
    public static final int iv_exercise = 0x7f090296;
    public static final int iv_less = 0x7f0902a1;
    public static final int iv_level1 = 0x7f0902a2;
    public static final int iv_level2 = 0x7f0902a3;
    public static final int iv_min = 0x7f0902a8;
    public static final int iv_minus = 0x7f0902a9;
    public static final int iv_more = 0x7f0902ab;
    public static final int iv_video = 0x7f0902c1;
    public static final int labeled = 0x7f0902c5;
    public static final int largeLabel = 0x7f0902c6;
    public static final int layout = 0x7f0902c7;
    public static final int left = 0x7f0902ce;
    public static final int light = 0x7f0902d6;
    /**
     * line1 and line3 hold adjacent values, 0x7f0902d9 and 0x7f0902da, even though their names
     * skip a digit. The number in a name says nothing about the value.
     */
    public static final int line1 = 0x7f0902d9;
    public static final int line3 = 0x7f0902da;
    public static final int listMode = 0x7f0902df;
    public static final int list_item = 0x7f0902e2;
    public static final int lottie_layer_name = 0x7f0902ea;
    public static final int ly_actionlist = 0x7f0902ec;
    public static final int ly_ad = 0x7f0902ed;
    public static final int ly_ad_container = 0x7f0902ef;
    /**
     * ly_edit, at 0x7f090306, follows ly_ad_container at 0x7f0902ef, a jump of 23.
     */
    public static final int ly_edit = 0x7f090306;
    public static final int ly_edit_button = 0x7f090307;
    public static final int ly_edit_num = 0x7f090308;
    public static final int ly_img_container = 0x7f090311;
    public static final int ly_laps = 0x7f090313;
    public static final int ly_pre_next = 0x7f090324;
    public static final int ly_restore = 0x7f09032f;
    public static final int ly_root = 0x7f090331;
    public static final int ly_save_result = 0x7f090333;
    public static final int ly_tab_container = 0x7f09033a;
    public static final int ly_toolbar = 0x7f090340;
    public static final int ly_video = 0x7f090342;
    public static final int ly_video_btn = 0x7f090343;
    public static final int masked = 0x7f090349;
    /**
     * media_actions, at 0x7f09036b, follows masked at 0x7f090349, a jump of 34.
     */
    public static final int media_actions = 0x7f09036b;
    public static final int message = 0x7f09036c;
    public static final int middle = 0x7f09036d;
    public static final int mini = 0x7f09036f;
    public static final int mtrl_child_content_container = 0x7f090372;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090373;
    public static final int multiply = 0x7f090374;
    public static final int mytraining_ll = 0x7f090375;
    public static final int native_ad_layout = 0x7f090376;
    public static final int native_ad_layout_pause = 0x7f090377;
    public static final int native_layout = 0x7f090378;
    public static final int nativeads_ad_view = 0x7f090379;
    public static final int nativeads_advertising = 0x7f09037a;
    public static final int nativeads_age_restrictions = 0x7f09037b;
    public static final int nativeads_call_to_action = 0x7f09037c;
    public static final int nativeads_description = 0x7f09037d;
    public static final int nativeads_disclaimer = 0x7f09037e;
    public static final int nativeads_domain = 0x7f09037f;
    public static final int nativeads_icon = 0x7f090380;
    public static final int nativeads_media_view = 0x7f090381;
    public static final int nativeads_rating = 0x7f090382;
    public static final int nativeads_title = 0x7f090383;
    public static final int nativeads_votes = 0x7f090384;
    public static final int navigation_header_container = 0x7f090385;
    public static final int never = 0x7f090386;
    public static final int none = 0x7f090388;
    public static final int normal = 0x7f090389;
    public static final int notification_background = 0x7f09038a;
    public static final int notification_main_column = 0x7f09038b;
    public static final int notification_main_column_container = 0x7f09038c;
    public static final int outline = 0x7f090393;
    public static final int packed = 0x7f090394;
    public static final int parallax = 0x7f090396;
    public static final int parent = 0x7f090397;
    public static final int parentPanel = 0x7f090398;
    public static final int parent_matrix = 0x7f090399;
    public static final int percent = 0x7f09039a;
    public static final int pin = 0x7f09039b;
    public static final int progress_bar = 0x7f0903a2;
    public static final int progress_circular = 0x7f0903a3;
    public static final int progress_horizontal = 0x7f0903a4;
    public static final int promote_layout = 0x7f0903a8;
    public static final int radio = 0x7f0903a9;
    public static final int rate_layout = 0x7f0903af;
    public static final int recycler_view_header = 0x7f0903be;
    public static final int rename_tv = 0x7f0903c0;
    public static final int restart = 0x7f0903c3;
    public static final int reverse = 0x7f0903c5;
    public static final int right = 0x7f0903c6;
    public static final int right_icon = 0x7f0903c7;
    public static final int right_side = 0x7f0903c8;
    public static final int root_ll = 0x7f0903c9;
    public static final int save_image_matrix = 0x7f0903cf;
    public static final int save_non_transition_alpha = 0x7f0903d0;
    public static final int save_scale_type = 0x7f0903d1;
    public static final int screen = 0x7f0903d2;
    public static final int scrollIndicatorDown = 0x7f0903d4;
    public static final int scrollIndicatorUp = 0x7f0903d5;
    public static final int scrollView = 0x7f0903d6;
    public static final int scrollable = 0x7f0903d7;
    public static final int search_badge = 0x7f0903d9;
    public static final int search_bar = 0x7f0903da;
    public static final int search_button = 0x7f0903db;
    public static final int search_close_btn = 0x7f0903dc;
    public static final int search_edit_frame = 0x7f0903dd;
    public static final int search_go_btn = 0x7f0903de;
    public static final int search_mag_icon = 0x7f0903df;
    public static final int search_plate = 0x7f0903e0;
    public static final int search_src_text = 0x7f0903e1;
    public static final int search_voice_btn = 0x7f0903e2;
    public static final int select_dialog_listview = 0x7f0903e5;
    public static final int select_iv = 0x7f0903e6;
    public static final int select_rl = 0x7f0903e7;
    public static final int selected = 0x7f0903e9;
    public static final int shortcut = 0x7f0903ed;
    public static final int showCustom = 0x7f0903ee;
    public static final int showHome = 0x7f0903ef;
    public static final int showTitle = 0x7f0903f0;
    public static final int smallLabel = 0x7f0903f2;
    public static final int snackbar_action = 0x7f0903f3;
    public static final int snackbar_text = 0x7f0903f4;
    public static final int software = 0x7f0903f7;
    public static final int spacer = 0x7f090400;
    public static final int split_action_bar = 0x7f090401;
    public static final int spread = 0x7f090402;
    public static final int spread_inside = 0x7f090403;
    public static final int src_atop = 0x7f090404;
    public static final int src_in = 0x7f090405;
    public static final int src_over = 0x7f090406;
    public static final int standard = 0x7f090407;
    public static final int start = 0x7f090409;
    public static final int state = 0x7f09040a;
    public static final int status_bar_latest_event_content = 0x7f09040b;
    public static final int stretch = 0x7f09040c;
    public static final int submenuarrow = 0x7f09040e;
    public static final int submit_area = 0x7f09040f;
    public static final int tabMode = 0x7f090419;
    /**
     * The tag_ fields form one run, 0x7f09041a through 0x7f090426 with no gaps: 13 values for 13
     * names.
     */
    public static final int tag_accessibility_actions = 0x7f09041a;
    public static final int tag_accessibility_clickable_spans = 0x7f09041b;
    public static final int tag_accessibility_heading = 0x7f09041c;
    public static final int tag_accessibility_pane_title = 0x7f09041d;
    public static final int tag_on_apply_window_listener = 0x7f09041e;
    public static final int tag_on_receive_content_listener = 0x7f09041f;
    public static final int tag_on_receive_content_mime_types = 0x7f090420;
    public static final int tag_screen_reader_focusable = 0x7f090421;
    public static final int tag_state_description = 0x7f090422;
    public static final int tag_transition_group = 0x7f090423;
    public static final int tag_unhandled_key_event_manager = 0x7f090424;
    public static final int tag_unhandled_key_listeners = 0x7f090425;
    public static final int tag_window_insets_animation_callback = 0x7f090426;
    public static final int td_btn_back_pause = 0x7f090427;
    public static final int td_divide_line = 0x7f090428;
    public static final int td_sl_pause = 0x7f09042f;
    public static final int td_time_count_pause = 0x7f090430;
    public static final int td_title_right_ll = 0x7f090431;
    /**
     * This run shows the full ordering rule: digits sort before capitals, capitals before the
     * underscore, and the underscore before lowercase letters. So text, text2,
     * textSpacerNoButtons, textSpacerNoTitle, text_input_password_toggle and, further down,
     * textinput_counter appear in that order, with rising values.
     */
    public static final int text = 0x7f090433;
    public static final int text2 = 0x7f090434;
    public static final int textSpacerNoButtons = 0x7f090435;
    public static final int textSpacerNoTitle = 0x7f090436;
    public static final int text_input_password_toggle = 0x7f09043d;
    public static final int text_layout = 0x7f09043e;
    public static final int text_ll = 0x7f09043f;
    public static final int text_start = 0x7f090441;
    public static final int text_video = 0x7f090445;
    public static final int text_video_pause = 0x7f090446;
    public static final int textinput_counter = 0x7f09044e;
    public static final int textinput_error = 0x7f09044f;
    public static final int textinput_helper_text = 0x7f090450;
    public static final int time = 0x7f090452;
    public static final int title = 0x7f090455;
    public static final int titleDividerNoCustom = 0x7f090456;
    public static final int title_layout = 0x7f090459;
    public static final int title_template = 0x7f09045a;
    public static final int toolbar = 0x7f09045d;
    public static final int top = 0x7f09045f;
    public static final int topPanel = 0x7f090460;
    public static final int touch_outside = 0x7f090464;
    public static final int training_add_btn = 0x7f090465;
    public static final int training_add_btn_bottom = 0x7f090466;
    public static final int training_add_ll = 0x7f090467;
    public static final int training_more_iv = 0x7f090468;
    public static final int training_name_tv = 0x7f090469;
    public static final int training_num_tv = 0x7f09046a;
    public static final int transition_current_scene = 0x7f09046b;
    public static final int transition_layout_save = 0x7f09046c;
    public static final int transition_position = 0x7f09046d;
    public static final int transition_scene_layoutid_cache = 0x7f09046e;
    public static final int transition_transform = 0x7f09046f;
    public static final int tv_action = 0x7f090474;
    public static final int tv_action_image = 0x7f090475;
    public static final int tv_action_name = 0x7f090477;
    public static final int tv_action_num = 0x7f090478;
    public static final int tv_action_pause = 0x7f090479;
    public static final int tv_alternation_pause = 0x7f090480;
    public static final int tv_count = 0x7f090496;
    public static final int tv_des_1 = 0x7f0904a3;
    public static final int tv_des_2 = 0x7f0904a4;
    public static final int tv_detail = 0x7f0904a5;
    public static final int tv_each_side = 0x7f0904a9;
    public static final int tv_explain = 0x7f0904b0;
    public static final int tv_introduce = 0x7f0904c3;
    public static final int tv_introduce_pause = 0x7f0904c5;
    public static final int tv_laps_title = 0x7f0904c8;
    public static final int tv_num = 0x7f0904dc;
    /**
     * tv_pos_curr and tv_pos_total are adjacent (0x7f0904e1, 0x7f0904e2), but tv_time jumps to
     * 0x7f090505, 35 past tv_pos_total.
     */
    public static final int tv_pos_curr = 0x7f0904e1;
    public static final int tv_pos_total = 0x7f0904e2;
    public static final int tv_time = 0x7f090505;
    /**
     * tv_title, tv_title1 and tv_title2 take 0x7f090507 through 0x7f090509, showing that a bare
     * name sorts before the same name with a digit appended.
     */
    public static final int tv_title = 0x7f090507;
    public static final int tv_title1 = 0x7f090508;
    public static final int tv_title2 = 0x7f090509;
    /**
     * uniform, at 0x7f09051f, sits 22 above tv_title2.
     */
    public static final int uniform = 0x7f09051f;
    public static final int unlabeled = 0x7f090521;
    public static final int up = 0x7f090522;
    public static final int useLogo = 0x7f090524;
    public static final int view_bottom = 0x7f090528;
    public static final int view_offset_helper = 0x7f090537;
    public static final int view_top = 0x7f090539;
    public static final int view_tree_lifecycle_owner = 0x7f09053b;
    public static final int visible = 0x7f09053d;
    public static final int web_rl = 0x7f090540;
    public static final int wide = 0x7f09054d;
    public static final int withText = 0x7f09054e;
    public static final int wrap = 0x7f09054f;
    /**
     * wrap_content is the last field and holds the largest value. The 408 values fit between
     * 0x7f090100 and 0x7f090550, a span of 1105 numbers, so most numbers in that span are not used
     * here.
     */
    public static final int wrap_content = 0x7f090550;

    /**
     * With the class declared final, this private constructor means no instance or subclass can be
     * created from outside. Every use goes through the static fields.
     */
    private R$id() {
    }
}
