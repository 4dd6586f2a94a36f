/*
 * Maps names to fixed int values, one public static final field per name, with no methods and no
 * state beyond these constants. Nothing here turns a number back into a name or into text; callers
 * read a field and use the int it holds. Every value is a literal, so each field is a compile-time
 * constant that Java copies into any class that reads it. Across all fields the values rise
 * strictly in the same order as the names sort by character code, so no two names share a number.
 */
package com.zalvivio.bookreader;

/**
 * Final with no declared constructor, so it cannot be subclassed and gets the implicit public
 * no-argument constructor; an instance would carry no data, since every field is static. Because
 * the values are constant expressions and all distinct, any of them can serve as a case label in a
 * switch without a duplicate-label error.
 */
public final class R$string {
    /**
     * Lowest value in the class. Names starting with a capital letter come first because
     * upper-case letters have lower character codes than lower-case ones, which keeps value order
     * in step with name order. Since readers inline these numbers, a changed value reaches them
     * only after they are compiled again.
     */
    public static final int ShareAction = 2131886080;
    /**
     * Theme_Dark and Theme_Light sit on adjacent values, 2131886081 and 2131886082, in that order
     * only because 'D' sorts before 'L'.
     */
    public static final int Theme_Dark = 2131886081;
    public static final int Theme_Light = 2131886082;
    /**
     * The abc_ names continue without a break from ShareAction: 2131886080 through 2131886109 are
     * thirty consecutive values held by the first thirty fields, so adding one to any of them
     * before the last reaches the next field.
     */
    public static final int abc_action_bar_home_description = 2131886083;
    public static final int abc_action_bar_up_description = 2131886084;
    public static final int abc_action_menu_overflow_description = 2131886085;
    public static final int abc_action_mode_done = 2131886086;
    public static final int abc_activity_chooser_view_see_all = 2131886087;
    public static final int abc_activitychooserview_choose_application = 2131886088;
    public static final int abc_capital_off = 2131886089;
    public static final int abc_capital_on = 2131886090;
    public static final int abc_menu_alt_shortcut_label = 2131886091;
    public static final int abc_menu_ctrl_shortcut_label = 2131886092;
    public static final int abc_menu_delete_shortcut_label = 2131886093;
    public static final int abc_menu_enter_shortcut_label = 2131886094;
    public static final int abc_menu_function_shortcut_label = 2131886095;
    public static final int abc_menu_meta_shortcut_label = 2131886096;
    public static final int abc_menu_shift_shortcut_label = 2131886097;
    public static final int abc_menu_space_shortcut_label = 2131886098;
    public static final int abc_menu_sym_shortcut_label = 2131886099;
    public static final int abc_prepend_shortcut_label = 2131886100;
    /**
     * abc_search_hint is a separate constant from search (2131887920) and search_book
     * (2131887922); since all are plain ints, picking a similarly named field yields a different
     * key with no error.
     */
    public static final int abc_search_hint = 2131886101;
    public static final int abc_searchview_description_clear = 2131886102;
    public static final int abc_searchview_description_query = 2131886103;
    public static final int abc_searchview_description_search = 2131886104;
    public static final int abc_searchview_description_submit = 2131886105;
    public static final int abc_searchview_description_voice = 2131886106;
    public static final int abc_shareactionprovider_share_with = 2131886107;
    public static final int abc_shareactionprovider_share_with_application = 2131886108;
    /**
     * Last value of the opening run; the next field jumps to 2131886113, and no field here holds
     * 2131886110 through 2131886112, so stepping through values by adding one reaches numbers with
     * no name.
     */
    public static final int abc_toolbar_collapse_description = 2131886109;
    /**
     * add_catalog and add_more_fonts_to are consecutive; 2131886115 and 2131886116 are then
     * skipped before the afc_ names.
     */
    public static final int add_catalog = 2131886113;
    public static final int add_more_fonts_to = 2131886114;
    /**
     * afc_ fields form an unbroken run from 2131886117 to 2131886181: 181 minus 117 plus 1 gives
     * 65 values for 65 fields, in name order from cmd through ellipsize, file, folder, hint, lib,
     * msg, pkey, pmsg, root and title to yesterday.
     */
    public static final int afc_cmd_advanced_selection_all = 2131886117;
    public static final int afc_cmd_advanced_selection_invert = 2131886118;
    public static final int afc_cmd_advanced_selection_none = 2131886119;
    public static final int afc_cmd_clear = 2131886120;
    public static final int afc_cmd_grid_view = 2131886121;
    public static final int afc_cmd_home = 2131886122;
    public static final int afc_cmd_list_view = 2131886123;
    public static final int afc_cmd_new_folder = 2131886124;
    public static final int afc_cmd_reload = 2131886125;
    public static final int afc_cmd_remove_from_list = 2131886126;
    public static final int afc_cmd_select_all_files = 2131886127;
    public static final int afc_cmd_select_all_folders = 2131886128;
    public static final int afc_cmd_sort = 2131886129;
    public static final int afc_ellipsize = 2131886130;
    public static final int afc_file = 2131886131;
    public static final int afc_folder = 2131886132;
    public static final int afc_hint_double_tap_to_select_file = 2131886133;
    public static final int afc_hint_folder_name = 2131886134;
    public static final int afc_hint_save_as_filename = 2131886135;
    public static final int afc_lib_name = 2131886136;
    public static final int afc_msg_app_cant_choose_folder = 2131886137;
    public static final int afc_msg_app_cant_create_folder = 2131886138;
    public static final int afc_msg_app_doesnot_have_permission_to_create_files = 2131886139;
    public static final int afc_msg_app_doesnot_have_permission_to_delete_files = 2131886140;
    public static final int afc_msg_cancelled = 2131886141;
    public static final int afc_msg_cannot_connect_to_file_provider_service = 2131886142;
    public static final int afc_msg_done = 2131886143;
    public static final int afc_msg_empty = 2131886144;
    public static final int afc_msg_filename_is_empty = 2131886145;
    public static final int afc_msg_loading = 2131886146;
    /**
     * afc_pkey names sort before afc_pmsg because 'k' precedes 'm', which is why this block holds
     * 2131886147 through 2131886153 ahead of the pmsg block.
     */
    public static final int afc_pkey_display_last_location = 2131886147;
    public static final int afc_pkey_display_remember_last_location = 2131886148;
    public static final int afc_pkey_display_show_time_for_old_days = 2131886149;
    public static final int afc_pkey_display_show_time_for_old_days_this_year = 2131886150;
    public static final int afc_pkey_display_sort_ascending = 2131886151;
    public static final int afc_pkey_display_sort_type = 2131886152;
    public static final int afc_pkey_display_view_type = 2131886153;
    public static final int afc_pmsg_cannot_access_dir = 2131886154;
    public static final int afc_pmsg_cannot_create_folder = 2131886155;
    public static final int afc_pmsg_cannot_delete_file = 2131886156;
    public static final int afc_pmsg_confirm_delete_file = 2131886157;
    public static final int afc_pmsg_confirm_replace_file = 2131886158;
    public static final int afc_pmsg_deleting_file = 2131886159;
    public static final int afc_pmsg_file_has_been_deleted = 2131886160;
    public static final int afc_pmsg_filename_is_directory = 2131886161;
    public static final int afc_pmsg_filename_is_invalid = 2131886162;
    public static final int afc_pmsg_max_file_count_allowed = 2131886163;
    public static final int afc_pmsg_unknown_error = 2131886164;
    public static final int afc_pmsg_xxx_items = 2131886165;
    public static final int afc_root = 2131886166;
    public static final int afc_title_advanced_selection = 2131886167;
    public static final int afc_title_alert = 2131886168;
    public static final int afc_title_choose_directories = 2131886169;
    public static final int afc_title_choose_files = 2131886170;
    public static final int afc_title_choose_files_and_directories = 2131886171;
    public static final int afc_title_confirmation = 2131886172;
    public static final int afc_title_date = 2131886173;
    public static final int afc_title_error = 2131886174;
    public static final int afc_title_history = 2131886175;
    public static final int afc_title_info = 2131886176;
    public static final int afc_title_name = 2131886177;
    public static final int afc_title_save_as = 2131886178;
    public static final int afc_title_size = 2131886179;
    public static final int afc_title_sort_by = 2131886180;
    /**
     * Closes the afc_ run; app_name follows at 2131886184, with 2131886182 and 2131886183 held by
     * no field.
     */
    public static final int afc_yesterday = 2131886181;
    /**
     * app_name and appbar_scrolling_view_behavior differ by 2; the underscore sorts before 'b', so
     * app_name takes the lower value.
     */
    public static final int app_name = 2131886184;
    public static final int appbar_scrolling_view_behavior = 2131886186;
    /**
     * are_you_sure (2131886187) and moco_are_you_sure (2131887695) are distinct keys 1508 apart;
     * code has to name the one it means.
     */
    public static final int are_you_sure = 2131886187;
    /**
     * After are_you_sure the values skip 2131886188 through 2131886202, fifteen numbers, before
     * book_delete.
     */
    public static final int book_delete = 2131886203;
    public static final int book_font = 2131886205;
    public static final int book_open = 2131886209;
    public static final int book_rename = 2131886210;
    public static final int book_toc = 2131886211;
    /**
     * bookmark_content sorts ahead of bookmarks because '_' has a lower character code than 's';
     * the same rule places bottom_sheet_behavior before bottomsheet_action_expand_halfway.
     */
    public static final int bookmark_content = 2131886212;
    public static final int bookmark_edit = 2131886213;
    public static final int bookmarks = 2131886214;
    public static final int books_catalogs = 2131886215;
    public static final int bottom_sheet_behavior = 2131886218;
    public static final int bottomsheet_action_expand_halfway = 2131886219;
    /**
     * The seven call_notification_ fields are consecutive, 2131886220 to 2131886226.
     */
    public static final int call_notification_answer_action = 2131886220;
    public static final int call_notification_answer_video_action = 2131886221;
    public static final int call_notification_decline_action = 2131886222;
    public static final int call_notification_hang_up_action = 2131886223;
    public static final int call_notification_incoming_text = 2131886224;
    public static final int call_notification_ongoing_text = 2131886225;
    public static final int call_notification_screening_text = 2131886226;
    public static final int catalog_home = 2131886229;
    public static final int character_counter_content_description = 2131886232;
    public static final int character_counter_overflowed_content_description = 2131886233;
    public static final int character_counter_pattern = 2131886234;
    public static final int chip_text = 2131886235;
    public static final int clear_text_end_icon_content_description = 2131886238;
    public static final int close = 2131886241;
    /**
     * continue_reading jumps 57 past close (2131886241 plus 57 is 2131886298); none of the 56
     * numbers between belongs to a field here.
     */
    public static final int continue_reading = 2131886298;
    /**
     * From continue_reading through copy, seven fields hold the seven consecutive values
     * 2131886298 to 2131886304.
     */
    public static final int controls_brightness = 2131886299;
    public static final int controls_fullscreen = 2131886300;
    public static final int controls_navigate = 2131886301;
    public static final int controls_nextpage = 2131886302;
    public static final int controls_prevpage = 2131886303;
    public static final int copy = 2131886304;
    public static final int count_current_page_and_total_page = 2131886307;
    public static final int days_symbol = 2131886310;
    public static final int default_button = 2131886316;
    public static final int delete_bookmark = 2131886320;
    public static final int empty_string = 2131886399;
    public static final int error_icon_content_description = 2131886403;
    public static final int expand_button_title = 2131886448;
    public static final int exposed_dropdown_menu_content_description = 2131886449;
    public static final int fab_transformation_scrim_behavior = 2131886450;
    public static final int fab_transformation_sheet_behavior = 2131886451;
    /**
     * The eleven filedialog_ fields hold 2131886460 to 2131886470 without gaps, in name order from
     * delete to unablecreatefolder.
     */
    public static final int filedialog_delete = 2131886460;
    public static final int filedialog_empty = 2131886461;
    public static final int filedialog_foldercreated = 2131886462;
    public static final int filedialog_folderdeleted = 2131886463;
    public static final int filedialog_foldername = 2131886464;
    public static final int filedialog_newfolder = 2131886465;
    public static final int filedialog_readonly = 2131886466;
    public static final int filedialog_rename = 2131886467;
    public static final int filedialog_renameto = 2131886468;
    public static final int filedialog_selectfolder = 2131886469;
    public static final int filedialog_unablecreatefolder = 2131886470;
    public static final int from_json_file = 2131886494;
    public static final int from_local_folder = 2131886495;
    public static final int hide_bottom_view_on_scroll_behavior = 2131886511;
    public static final int highlight_content = 2131886512;
    public static final int icon_content_description = 2131886545;
    /**
     * The four image_ fields are consecutive; image_fit_to_screen sorts before
     * image_fit_to_screen_all_images because a name that is a prefix of another comes first.
     */
    public static final int image_fit_to_screen = 2131886551;
    public static final int image_fit_to_screen_all_images = 2131886552;
    public static final int image_original_size = 2131886553;
    public static final int image_original_size_all_images = 2131886554;
    public static final int item_view_role_description = 2131886561;
    public static final int keep_reading_position = 2131886565;
    /**
     * label (2131886568) and label_settings (2131887358) are 790 apart although listed next to
     * each other, so neighbours in the listing need not have neighbouring values.
     */
    public static final int label = 2131886568;
    public static final int label_settings = 2131887358;
    /**
     * label_view_mode_paging (2131887525) and view_mode_paging (2131888025) are different keys
     * exactly 500 apart; view_mode_continuous has no label_ counterpart, only
     * label_view_mode_scroll.
     */
    public static final int label_view_mode_paging = 2131887525;
    public static final int label_view_mode_scroll = 2131887526;
    public static final int list_of_content = 2131887570;
    public static final int list_of_page = 2131887571;
    public static final int loading_book = 2131887574;
    /**
     * The fifteen m3_ fields occupy 2131887577 through 2131887591; m3_ sorts before material
     * because the digit '3' has a lower code than 'a'.
     */
    public static final int m3_ref_typeface_brand_medium = 2131887577;
    public static final int m3_ref_typeface_brand_regular = 2131887578;
    public static final int m3_ref_typeface_plain_medium = 2131887579;
    public static final int m3_ref_typeface_plain_regular = 2131887580;
    public static final int m3_sys_motion_easing_emphasized = 2131887581;
    public static final int m3_sys_motion_easing_emphasized_accelerate = 2131887582;
    public static final int m3_sys_motion_easing_emphasized_decelerate = 2131887583;
    public static final int m3_sys_motion_easing_emphasized_path_data = 2131887584;
    public static final int m3_sys_motion_easing_legacy = 2131887585;
    public static final int m3_sys_motion_easing_legacy_accelerate = 2131887586;
    public static final int m3_sys_motion_easing_legacy_decelerate = 2131887587;
    public static final int m3_sys_motion_easing_linear = 2131887588;
    public static final int m3_sys_motion_easing_standard = 2131887589;
    public static final int m3_sys_motion_easing_standard_accelerate = 2131887590;
    public static final int m3_sys_motion_easing_standard_decelerate = 2131887591;
    /**
     * material_ fields continue as twenty consecutive values, 2131887593 to 2131887612, after one
     * unused number following the last m3_ field.
     */
    public static final int material_clock_display_divider = 2131887593;
    public static final int material_clock_toggle_content_description = 2131887594;
    public static final int material_hour_selection = 2131887595;
    public static final int material_hour_suffix = 2131887596;
    public static final int material_minute_selection = 2131887597;
    public static final int material_minute_suffix = 2131887598;
    public static final int material_motion_easing_accelerated = 2131887599;
    public static final int material_motion_easing_decelerated = 2131887600;
    public static final int material_motion_easing_emphasized = 2131887601;
    public static final int material_motion_easing_linear = 2131887602;
    public static final int material_motion_easing_standard = 2131887603;
    public static final int material_slider_range_end = 2131887604;
    public static final int material_slider_range_start = 2131887605;
    public static final int material_timepicker_am = 2131887606;
    public static final int material_timepicker_clock_mode_description = 2131887607;
    public static final int material_timepicker_hour = 2131887608;
    public static final int material_timepicker_minute = 2131887609;
    public static final int material_timepicker_pm = 2131887610;
    public static final int material_timepicker_select_time = 2131887611;
    public static final int material_timepicker_text_input_mode_description = 2131887612;
    /**
     * menu_about and menu_settings are consecutive; the next value used is 2131887693, so the 77
     * numbers after 2131887615 have no name here.
     */
    public static final int menu_about = 2131887614;
    public static final int menu_settings = 2131887615;
    public static final int migrating_data = 2131887693;
    /**
     * moco_ fields run from 2131887695 to 2131887702. moco_pref_screenlock_title is a separate key
     * from pref_screenlock_title (2131887832), 130 apart.
     */
    public static final int moco_are_you_sure = 2131887695;
    public static final int moco_book_preview = 2131887696;
    public static final int moco_cancel = 2131887697;
    public static final int moco_coming_soon = 2131887698;
    public static final int moco_ok = 2131887699;
    public static final int moco_please_wait = 2131887700;
    public static final int moco_please_wait_done = 2131887701;
    public static final int moco_pref_screenlock_title = 2131887702;
    public static final int more_books = 2131887704;
    /**
     * mr_ and mtrl_ together form an unbroken 60-value run, 2131887706 to 2131887765: 24 mr_
     * fields followed directly by 36 mtrl_ ones, since 'r' sorts before 't'.
     */
    public static final int mr_button_content_description = 2131887706;
    public static final int mr_cast_button_connected = 2131887707;
    public static final int mr_cast_button_connecting = 2131887708;
    public static final int mr_cast_button_disconnected = 2131887709;
    public static final int mr_cast_dialog_title_view_placeholder = 2131887710;
    public static final int mr_chooser_searching = 2131887711;
    public static final int mr_chooser_title = 2131887712;
    public static final int mr_controller_album_art = 2131887713;
    public static final int mr_controller_casting_screen = 2131887714;
    public static final int mr_controller_close_description = 2131887715;
    public static final int mr_controller_collapse_group = 2131887716;
    public static final int mr_controller_disconnect = 2131887717;
    public static final int mr_controller_expand_group = 2131887718;
    public static final int mr_controller_no_info_available = 2131887719;
    public static final int mr_controller_no_media_selected = 2131887720;
    public static final int mr_controller_pause = 2131887721;
    public static final int mr_controller_play = 2131887722;
    public static final int mr_controller_stop = 2131887723;
    public static final int mr_controller_stop_casting = 2131887724;
    public static final int mr_controller_volume_slider = 2131887725;
    public static final int mr_dialog_groupable_header = 2131887726;
    public static final int mr_dialog_transferable_header = 2131887727;
    public static final int mr_system_route_name = 2131887728;
    public static final int mr_user_route_category_name = 2131887729;
    public static final int mtrl_badge_numberless_content_description = 2131887730;
    public static final int mtrl_chip_close_icon_content_description = 2131887731;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131887732;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131887733;
    public static final int mtrl_picker_a11y_next_month = 2131887734;
    public static final int mtrl_picker_a11y_prev_month = 2131887735;
    public static final int mtrl_picker_announce_current_selection = 2131887736;
    public static final int mtrl_picker_cancel = 2131887737;
    public static final int mtrl_picker_confirm = 2131887738;
    public static final int mtrl_picker_date_header_selected = 2131887739;
    public static final int mtrl_picker_date_header_title = 2131887740;
    public static final int mtrl_picker_date_header_unselected = 2131887741;
    public static final int mtrl_picker_day_of_week_column_header = 2131887742;
    public static final int mtrl_picker_invalid_format = 2131887743;
    public static final int mtrl_picker_invalid_format_example = 2131887744;
    public static final int mtrl_picker_invalid_format_use = 2131887745;
    public static final int mtrl_picker_invalid_range = 2131887746;
    public static final int mtrl_picker_navigate_to_year_description = 2131887747;
    public static final int mtrl_picker_out_of_range = 2131887748;
    public static final int mtrl_picker_range_header_only_end_selected = 2131887749;
    public static final int mtrl_picker_range_header_only_start_selected = 2131887750;
    /**
     * Among the range_header names, only_end_selected and only_start_selected come before selected
     * because 'o' sorts before 's', and the numbers follow that order from 2131887749 to
     * 2131887751.
     */
    public static final int mtrl_picker_range_header_selected = 2131887751;
    public static final int mtrl_picker_range_header_title = 2131887752;
    public static final int mtrl_picker_range_header_unselected = 2131887753;
    public static final int mtrl_picker_save = 2131887754;
    public static final int mtrl_picker_text_input_date_hint = 2131887755;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131887756;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131887757;
    public static final int mtrl_picker_text_input_day_abbr = 2131887758;
    public static final int mtrl_picker_text_input_month_abbr = 2131887759;
    public static final int mtrl_picker_text_input_year_abbr = 2131887760;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131887761;
    public static final int mtrl_picker_toggle_to_day_selection = 2131887762;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131887763;
    public static final int mtrl_picker_toggle_to_year_selection = 2131887764;
    public static final int mtrl_timepicker_confirm = 2131887765;
    public static final int my_readings = 2131887768;
    public static final int navigation_drawer_close = 2131887770;
    public static final int navigation_drawer_open = 2131887771;
    /**
     * not_permitted and not_set are consecutive, 2131887788 and 2131887789.
     */
    public static final int not_permitted = 2131887788;
    public static final int not_set = 2131887789;
    /**
     * open_browser through optimization_system_summary hold eleven consecutive values, 2131887798
     * to 2131887808; optimization_alive comes before optimization_alive_summary because the
     * shorter name sorts first.
     */
    public static final int open_browser = 2131887798;
    public static final int open_file = 2131887799;
    public static final int optimization_alive = 2131887800;
    public static final int optimization_alive_summary = 2131887801;
    public static final int optimization_dialog = 2131887802;
    public static final int optimization_icon = 2131887803;
    public static final int optimization_icon_summary = 2131887804;
    public static final int optimization_killed = 2131887805;
    public static final int optimization_message = 2131887806;
    public static final int optimization_system = 2131887807;
    public static final int optimization_system_summary = 2131887808;
    /**
     * password_toggle_content_description and the four path_password_ fields hold 2131887818 to
     * 2131887822 with no gap.
     */
    public static final int password_toggle_content_description = 2131887818;
    public static final int path_password_eye = 2131887819;
    public static final int path_password_eye_mask_strike_through = 2131887820;
    public static final int path_password_eye_mask_visible = 2131887821;
    public static final int path_password_strike_through = 2131887822;
    public static final int per_second = 2131887825;
    /**
     * The pref_ fields and preference_copied form a run of nine, 2131887830 to 2131887838;
     * preference_copied comes last because '_' sorts before 'e'.
     */
    public static final int pref_rotate_summary = 2131887830;
    public static final int pref_rotate_title = 2131887831;
    public static final int pref_screenlock_title = 2131887832;
    public static final int pref_storagepath_summary = 2131887833;
    public static final int pref_storagepath_title = 2131887834;
    public static final int pref_theme_title = 2131887835;
    public static final int pref_volume_summary = 2131887836;
    public static final int pref_volume_title = 2131887837;
    public static final int preference_copied = 2131887838;
    /**
     * search (2131887920) is 2 below search_book and 7 below search_local, and search_menu_title
     * and search_network follow at 2131887928 and 2131887929; the uneven steps mean no search_ key
     * can be reached from another by a fixed offset.
     */
    public static final int search = 2131887920;
    public static final int search_book = 2131887922;
    public static final int search_local = 2131887927;
    public static final int search_menu_title = 2131887928;
    public static final int search_network = 2131887929;
    public static final int shared_via = 2131887945;
    /**
     * size_gb, size_kb and size_mb are consecutive in alphabetical order, so their values rise gb,
     * kb, mb, which is not the order of the units' sizes; size_kb minus size_gb is 1.
     */
    public static final int size_gb = 2131887954;
    public static final int size_kb = 2131887955;
    public static final int size_mb = 2131887956;
    /**
     * sort_by and its six variants occupy the seven consecutive values 2131887959 to 2131887965;
     * each asc name sits just below its desc partner because 'a' sorts before 'd', and name_a_z
     * comes before name_z_a.
     */
    public static final int sort_by = 2131887959;
    public static final int sort_by_added_asc = 2131887960;
    public static final int sort_by_added_desc = 2131887961;
    public static final int sort_by_name_a_z = 2131887962;
    public static final int sort_by_name_z_a = 2131887963;
    public static final int sort_by_opened_asc = 2131887964;
    public static final int sort_by_opened_desc = 2131887965;
    public static final int status_bar_notification_info_overflow = 2131887967;
    public static final int summary_collapsed_preference_list = 2131887974;
    public static final int sync_conflict = 2131887975;
    /**
     * The two v7_preference_ fields are consecutive; the jump from sync_conflict at 2131887975 to
     * 2131888014 skips 38 numbers.
     */
    public static final int v7_preference_off = 2131888014;
    public static final int v7_preference_on = 2131888015;
    /**
     * view_mode, view_mode_continuous and view_mode_paging are consecutive and end the class;
     * view_mode_paging, at 2131888025, is the largest value here.
     */
    public static final int view_mode = 2131888023;
    public static final int view_mode_continuous = 2131888024;
    public static final int view_mode_paging = 2131888025;
}
