/*
 * Holds integer identifiers, one per named view or tag, as compile-time constants that other code
 * compares or passes by value. Each field is a public static final int set from a literal, so
 * javac copies the number into every class that reads it; changing a value here has no effect on
 * those classes until they are recompiled. All values start with 0x7F09 and rise in the same order
 * as the names sort by character code, uppercase before lowercase. The sequence skips numbers, so
 * no id can be worked out from another by arithmetic.
 */
package app.resources;

/**
 * Final and made up only of static constants, so callers read ids as ViewIds.name and need no
 * instance; reading a constant variable does not even trigger class initialisation, and no field
 * depends on another.
 */
public final class ViewIds {
    /**
     * Uppercase names sort first because 'B' (0x42) through 'T' (0x54) come before any lowercase
     * letter; BOTTOM_END at 0x7F090001 is the lowest value in the class, and BOTTOM_START takes
     * the next number.
     */
    public static final int BOTTOM_END = 0x7F090001;
    public static final int BOTTOM_START = 0x7F090002;
    /**
     * BaseQuickAdapter_* follows BOTTOM_START because 'O' (0x4F) sorts before 'a' (0x61) at the
     * second character; the four *_support ids run consecutively from 0x7F090003 to 0x7F090006.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7F090003;
    public static final int BaseQuickAdapter_dragging_support = 0x7F090004;
    public static final int BaseQuickAdapter_swiping_support = 0x7F090005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7F090006;
    /**
     * CENTER and the lowercase center further down are separate fields with separate values,
     * 0x7F090007 and 0x7F0900AA, since Java names are case-sensitive; passing one where the other
     * is expected compiles but refers to a different id. The same holds for BOTTOM_* against
     * bottom and TOP_* against top.
     */
    public static final int CENTER = 0x7F090007;
    public static final int CENTER_CROP = 0x7F090008;
    public static final int CENTER_INSIDE = 0x7F090009;
    /**
     * The numbering jumps from CENTER_INSIDE (0x7F090009) to FIT_CENTER (0x7F09000B), and from
     * FIT_XY (0x7F09000E) to MATRIX (0x7F090010), so code must not assume neighbouring fields
     * differ by one.
     */
    public static final int FIT_CENTER = 0x7F09000B;
    public static final int FIT_END = 0x7F09000C;
    public static final int FIT_START = 0x7F09000D;
    public static final int FIT_XY = 0x7F09000E;
    public static final int MATRIX = 0x7F090010;
    public static final int TOP_END = 0x7F090014;
    public static final int TOP_START = 0x7F090015;
    /**
     * From here on the names are lowercase; accessibility_action_clickable_span at 0x7F090016
     * directly follows TOP_START at 0x7F090015.
     */
    public static final int accessibility_action_clickable_span = 0x7F090016;
    /**
     * The 32 accessibility_custom_action_N fields cover N = 0 to 31, but they are numbered in the
     * text order of their names, not the numeric order of N: _0 is 0x7F090017 and _1 is
     * 0x7F090018, yet _10 is 0x7F090019. Looking one up by adding N to the value of _0 therefore
     * gives the wrong id for every N above 1; for N = 2 it yields 0x7F090019, which is _10.
     */
    public static final int accessibility_custom_action_0 = 0x7F090017;
    public static final int accessibility_custom_action_1 = 0x7F090018;
    public static final int accessibility_custom_action_10 = 0x7F090019;
    public static final int accessibility_custom_action_11 = 0x7F09001A;
    public static final int accessibility_custom_action_12 = 0x7F09001B;
    public static final int accessibility_custom_action_13 = 0x7F09001C;
    public static final int accessibility_custom_action_14 = 0x7F09001D;
    public static final int accessibility_custom_action_15 = 0x7F09001E;
    public static final int accessibility_custom_action_16 = 0x7F09001F;
    public static final int accessibility_custom_action_17 = 0x7F090020;
    public static final int accessibility_custom_action_18 = 0x7F090021;
    public static final int accessibility_custom_action_19 = 0x7F090022;
    /**
     * _2 lands at 0x7F090023, after the ten _1x entries; the same pattern repeats for _3 at
     * 0x7F09002E after the ten _2x entries.
     */
    public static final int accessibility_custom_action_2 = 0x7F090023;
    public static final int accessibility_custom_action_20 = 0x7F090024;
    public static final int accessibility_custom_action_21 = 0x7F090025;
    public static final int accessibility_custom_action_22 = 0x7F090026;
    public static final int accessibility_custom_action_23 = 0x7F090027;
    public static final int accessibility_custom_action_24 = 0x7F090028;
    public static final int accessibility_custom_action_25 = 0x7F090029;
    public static final int accessibility_custom_action_26 = 0x7F09002A;
    public static final int accessibility_custom_action_27 = 0x7F09002B;
    public static final int accessibility_custom_action_28 = 0x7F09002C;
    public static final int accessibility_custom_action_29 = 0x7F09002D;
    /**
     * _3 is followed only by _30 and _31 because N stops at 31; _4 through _9 then take 0x7F090031
     * through 0x7F090036 in order, ending a run of 32 values from 0x7F090017 to 0x7F090036 with no
     * gaps.
     */
    public static final int accessibility_custom_action_3 = 0x7F09002E;
    public static final int accessibility_custom_action_30 = 0x7F09002F;
    public static final int accessibility_custom_action_31 = 0x7F090030;
    public static final int accessibility_custom_action_4 = 0x7F090031;
    public static final int accessibility_custom_action_5 = 0x7F090032;
    public static final int accessibility_custom_action_6 = 0x7F090033;
    public static final int accessibility_custom_action_7 = 0x7F090034;
    public static final int accessibility_custom_action_8 = 0x7F090035;
    public static final int accessibility_custom_action_9 = 0x7F090036;
    /**
     * action_bar through action_text sort ahead of actions because '_' (0x5F) is below 's' (0x73),
     * which puts actions at 0x7F090048 right after action_text.
     */
    public static final int action_bar = 0x7F090037;
    public static final int action_bar_activity_content = 0x7F090038;
    public static final int action_bar_container = 0x7F090039;
    public static final int action_bar_root = 0x7F09003A;
    public static final int action_bar_spinner = 0x7F09003B;
    public static final int action_bar_subtitle = 0x7F09003C;
    public static final int action_bar_title = 0x7F09003D;
    public static final int action_container = 0x7F09003E;
    public static final int action_context_bar = 0x7F09003F;
    public static final int action_divider = 0x7F090040;
    public static final int action_image = 0x7F090041;
    public static final int action_menu_divider = 0x7F090042;
    public static final int action_menu_presenter = 0x7F090043;
    public static final int action_mode_bar = 0x7F090044;
    public static final int action_mode_bar_stub = 0x7F090045;
    public static final int action_mode_close_button = 0x7F090046;
    public static final int action_text = 0x7F090047;
    public static final int actions = 0x7F090048;
    public static final int activity_chooser_view_content = 0x7F090049;
    /**
     * ad_banner_place_holder and ad_place_holder come before add because '_' sorts before 'd'; the
     * three take the consecutive values 0x7F09004A to 0x7F09004C.
     */
    public static final int ad_banner_place_holder = 0x7F09004A;
    public static final int ad_place_holder = 0x7F09004B;
    public static final int add = 0x7F09004C;
    public static final int adhan_play = 0x7F09004D;
    public static final int adhan_sound_icon = 0x7F09004E;
    public static final int adhan_sound_tick = 0x7F09004F;
    public static final int adhan_sound_title = 0x7F090050;
    public static final int adjust_height = 0x7F090051;
    public static final int adjust_width = 0x7F090052;
    public static final int alertTitle = 0x7F090053;
    /**
     * all_status_button is 0x7F090055 while alertTitle is 0x7F090053, and animate then jumps to
     * 0x7F090058; because of such skips, the number of fields cannot be found as last value minus
     * first.
     */
    public static final int all_status_button = 0x7F090055;
    public static final int all_status_icon = 0x7F090056;
    public static final int animate = 0x7F090058;
    public static final int appbar = 0x7F09005A;
    public static final int async = 0x7F09005B;
    public static final int auto = 0x7F09005C;
    public static final int autoPlaceTv = 0x7F09005D;
    public static final int automatic = 0x7F09005E;
    public static final int azan_list = 0x7F09005F;
    public static final int azan_place_holder = 0x7F090060;
    public static final int back_btn = 0x7F090061;
    public static final int background = 0x7F090062;
    public static final int balanceTv = 0x7F090066;
    public static final int banner = 0x7F090067;
    /**
     * blocking is 0x7F090078, 17 above banner at 0x7F090067, one of the wider jumps in the class;
     * the values still rise with the name order.
     */
    public static final int blocking = 0x7F090078;
    public static final int bottom = 0x7F09007A;
    public static final int box_count = 0x7F090084;
    public static final int browser_actions_header_text = 0x7F090085;
    public static final int browser_actions_menu_item_icon = 0x7F090086;
    public static final int browser_actions_menu_item_text = 0x7F090087;
    public static final int browser_actions_menu_items = 0x7F090088;
    public static final int browser_actions_menu_view = 0x7F090089;
    /**
     * The btn_* ids are not consecutive: btn_mute_progress (0x7F090094) and btn_ok (0x7F090096)
     * differ by two, and btn_refresh (0x7F09009D) is four above btn_question (0x7F090099).
     */
    public static final int btn_balance = 0x7F09008B;
    public static final int btn_cancel = 0x7F09008C;
    public static final int btn_contribute = 0x7F09008E;
    public static final int btn_mute = 0x7F090092;
    public static final int btn_mute_label = 0x7F090093;
    public static final int btn_mute_progress = 0x7F090094;
    public static final int btn_ok = 0x7F090096;
    public static final int btn_question = 0x7F090099;
    public static final int btn_refresh = 0x7F09009D;
    public static final int btn_reminder_time = 0x7F09009E;
    public static final int btn_secondary = 0x7F0900A0;
    public static final int btn_top_up = 0x7F0900A4;
    public static final int button = 0x7F0900A6;
    public static final int buttonPanel = 0x7F0900A7;
    public static final int cancel_btn = 0x7F0900A8;
    public static final int cancel_button = 0x7F0900A9;
    /**
     * center, at 0x7F0900AA, has no numeric link to CENTER (0x7F090007) despite the shared word;
     * since no value here repeats, a switch over these ids can list both as separate case labels.
     */
    public static final int center = 0x7F0900AA;
    public static final int checkbox = 0x7F0900AE;
    public static final int checked = 0x7F0900AF;
    public static final int chip = 0x7F0900B0;
    public static final int chip_group = 0x7F0900B1;
    public static final int chronometer = 0x7F0900B2;
    public static final int clamp = 0x7F0900B3;
    public static final int clear_text = 0x7F0900B4;
    /**
     * The ten com_facebook_* ids form an unbroken block from 0x7F0900B9 to 0x7F0900C2, after a
     * jump from clear_text at 0x7F0900B4.
     */
    public static final int com_facebook_body_frame = 0x7F0900B9;
    public static final int com_facebook_button_xout = 0x7F0900BA;
    public static final int com_facebook_device_auth_instructions = 0x7F0900BB;
    public static final int com_facebook_fragment_container = 0x7F0900BC;
    public static final int com_facebook_login_fragment_progress_bar = 0x7F0900BD;
    public static final int com_facebook_smart_instructions_0 = 0x7F0900BE;
    public static final int com_facebook_smart_instructions_or = 0x7F0900BF;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7F0900C0;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7F0900C1;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7F0900C2;
    /**
     * compass_* sorts after com_facebook_* because '_' (0x5F) comes before 'p' (0x70) at the
     * fourth character; compass_base through compass_tick take 0x7F0900C3 to 0x7F0900C6.
     */
    public static final int compass_base = 0x7F0900C3;
    public static final int compass_groupview = 0x7F0900C4;
    public static final int compass_pointer = 0x7F0900C5;
    public static final int compass_tick = 0x7F0900C6;
    public static final int confirm_button = 0x7F0900C7;
    public static final int confirmation_code = 0x7F0900C8;
    public static final int container = 0x7F0900C9;
    public static final int content = 0x7F0900CA;
    public static final int contentPanel = 0x7F0900CB;
    public static final int contribute_desc = 0x7F0900CC;
    public static final int contribute_value = 0x7F0900CD;
    public static final int contribute_value_input = 0x7F0900CE;
    public static final int coordinator = 0x7F0900CF;
    public static final int custom = 0x7F0900D3;
    public static final int customPanel = 0x7F0900D4;
    public static final int cut = 0x7F0900D5;
    public static final int dark = 0x7F0900D6;
    public static final int date_picker_actions = 0x7F0900D8;
    public static final int date_tv = 0x7F0900D9;
    public static final int decor_content_parent = 0x7F0900DB;
    public static final int default_activity_button = 0x7F0900DD;
    public static final int desc = 0x7F0900DF;
    public static final int design_bottom_sheet = 0x7F0900E0;
    public static final int design_menu_item_action_area = 0x7F0900E1;
    public static final int design_menu_item_action_area_stub = 0x7F0900E2;
    public static final int design_menu_item_text = 0x7F0900E3;
    public static final int design_navigation_view = 0x7F0900E4;
    public static final int dialog_button = 0x7F0900E5;
    /**
     * display_always at 0x7F0900E9 is four above dialog_button at 0x7F0900E5, and dragLayout comes
     * before drag_outside because 'L' (0x4C) sorts before '_'.
     */
    public static final int display_always = 0x7F0900E9;
    public static final int drag = 0x7F0900EA;
    public static final int dragLayout = 0x7F0900EB;
    public static final int drag_outside = 0x7F0900EC;
    public static final int dropdown_menu = 0x7F0900EE;
    public static final int edit_query = 0x7F0900EF;
    public static final int end = 0x7F0900F0;
    public static final int error_container = 0x7F0900F3;
    public static final int expand_activities_button = 0x7F0900F5;
    public static final int expanded_menu = 0x7F0900F6;
    public static final int fade = 0x7F0900F8;
    public static final int fill = 0x7F0900F9;
    public static final int filled = 0x7F0900FC;
    public static final int filter_chip = 0x7F0900FD;
    public static final int fixed = 0x7F0900FF;
    public static final int forever = 0x7F090104;
    public static final int friday = 0x7F090105;
    public static final int ghost_view = 0x7F090106;
    public static final int gone = 0x7F090107;
    public static final int group_divider = 0x7F090108;
    public static final int hierarchy = 0x7F09010B;
    public static final int home = 0x7F09010C;
    public static final int icon = 0x7F090111;
    public static final int icon_group = 0x7F090112;
    public static final int icon_info = 0x7F090113;
    public static final int icon_location = 0x7F090114;
    public static final int icon_only = 0x7F090115;
    public static final int icon_qilbat = 0x7F090116;
    public static final int image = 0x7F090119;
    public static final int info = 0x7F09011A;
    public static final int inline = 0x7F09011B;
    public static final int input_code = 0x7F09011C;
    public static final int invisible = 0x7F09011D;
    public static final int isexpand = 0x7F09011E;
    public static final int italic = 0x7F09011F;
    /**
     * item_touch_helper_previous_elevation follows italic because 'a' comes before 'e' at the
     * third character; its value 0x7F090122 is three above italic's 0x7F09011F.
     */
    public static final int item_touch_helper_previous_elevation = 0x7F090122;
    public static final int labeled = 0x7F090123;
    public static final int large = 0x7F090125;
    public static final int largeLabel = 0x7F090126;
    public static final int layout_bottom_view = 0x7F090128;
    public static final int layout_foreground_notification = 0x7F090129;
    public static final int layout_guide = 0x7F09012A;
    public static final int left = 0x7F09012C;
    public static final int light = 0x7F09012D;
    public static final int line1 = 0x7F09012E;
    public static final int line3 = 0x7F09012F;
    public static final int line_bottom = 0x7F090130;
    public static final int line_top = 0x7F090131;
    public static final int link_et = 0x7F090132;
    public static final int listMode = 0x7F090133;
    public static final int list_item = 0x7F090135;
    /**
     * The three load_more_* names sort before loadingLyt because '_' comes before 'i' after
     * "load"; among them, the two load_more_load_* names precede load_more_loading_view for the
     * same reason, giving 0x7F090137 to 0x7F090139.
     */
    public static final int load_more_load_end_view = 0x7F090137;
    public static final int load_more_load_fail_view = 0x7F090138;
    public static final int load_more_loading_view = 0x7F090139;
    public static final int loadingLyt = 0x7F09013A;
    public static final int loading_progress = 0x7F09013B;
    public static final int loading_text = 0x7F09013C;
    public static final int loading_view = 0x7F09013D;
    public static final int masked = 0x7F090140;
    public static final int mcv_pager = 0x7F090141;
    public static final int message = 0x7F09014F;
    public static final int messenger_send_button = 0x7F090150;
    public static final int mini = 0x7F090152;
    public static final int mirror = 0x7F090153;
    public static final int monday = 0x7F090157;
    public static final int month = 0x7F090158;
    public static final int month_grid = 0x7F090159;
    public static final int month_navigation_bar = 0x7F09015A;
    public static final int month_navigation_fragment_toggle = 0x7F09015B;
    public static final int month_navigation_next = 0x7F09015C;
    public static final int month_navigation_previous = 0x7F09015D;
    public static final int month_title = 0x7F09015E;
    public static final int msg = 0x7F09015F;
    /**
     * The 19 mtrl_* fields run without gaps from 0x7F090160 to 0x7F090172, ending just before
     * multiply at 0x7F090173.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7F090160;
    public static final int mtrl_calendar_days_of_week = 0x7F090161;
    public static final int mtrl_calendar_frame = 0x7F090162;
    public static final int mtrl_calendar_months = 0x7F090163;
    public static final int mtrl_calendar_selection_frame = 0x7F090164;
    public static final int mtrl_calendar_text_input_frame = 0x7F090165;
    public static final int mtrl_calendar_year_selector_frame = 0x7F090166;
    public static final int mtrl_card_checked_layer_id = 0x7F090167;
    public static final int mtrl_child_content_container = 0x7F090168;
    public static final int mtrl_internal_children_alpha_tag = 0x7F090169;
    public static final int mtrl_picker_fullscreen = 0x7F09016A;
    public static final int mtrl_picker_header = 0x7F09016B;
    public static final int mtrl_picker_header_selection_text = 0x7F09016C;
    public static final int mtrl_picker_header_title_and_selection = 0x7F09016D;
    public static final int mtrl_picker_header_toggle = 0x7F09016E;
    public static final int mtrl_picker_text_input_date = 0x7F09016F;
    public static final int mtrl_picker_text_input_range_end = 0x7F090170;
    public static final int mtrl_picker_text_input_range_start = 0x7F090171;
    public static final int mtrl_picker_title_text = 0x7F090172;
    public static final int multiply = 0x7F090173;
    public static final int name = 0x7F090174;
    public static final int navigation_header_container = 0x7F09017E;
    public static final int negative_btn = 0x7F09017F;
    public static final int never_display = 0x7F090181;
    public static final int next_day = 0x7F090182;
    /**
     * none, normal and nothing take the adjacent values 0x7F090184 to 0x7F090186; the nothing_*
     * fields follow because a longer name with the same start sorts after the shorter one.
     */
    public static final int none = 0x7F090184;
    public static final int normal = 0x7F090185;
    public static final int nothing = 0x7F090186;
    public static final int nothing_container = 0x7F090187;
    public static final int nothing_image_icon = 0x7F090188;
    public static final int nothing_text_label = 0x7F090189;
    public static final int notification_background = 0x7F09018A;
    public static final int notification_main_column = 0x7F09018B;
    public static final int notification_main_column_container = 0x7F09018C;
    /**
     * notification_pray_time_* sorts after notification_main_* on 'p' against 'm', taking
     * 0x7F09018D to 0x7F09018F right after notification_main_column_container at 0x7F09018C.
     */
    public static final int notification_pray_time_bcg = 0x7F09018D;
    public static final int notification_pray_time_content = 0x7F09018E;
    public static final int notification_pray_time_title = 0x7F09018F;
    public static final int off = 0x7F090190;
    public static final int on = 0x7F090191;
    public static final int open_graph = 0x7F090192;
    public static final int outline = 0x7F090195;
    public static final int packed = 0x7F090196;
    public static final int page = 0x7F090197;
    public static final int pager = 0x7F090198;
    public static final int parallax = 0x7F090199;
    public static final int parent = 0x7F09019A;
    public static final int parentPanel = 0x7F09019B;
    public static final int parent_matrix = 0x7F09019C;
    public static final int password_toggle = 0x7F09019D;
    public static final int percent = 0x7F09019F;
    public static final int pickers = 0x7F0901A3;
    public static final int pin = 0x7F0901A4;
    public static final int positive_btn = 0x7F0901A9;
    /**
     * pray_time_area is 0x7F0901AC and pray_time_bcg is 0x7F0901AE, so even fields sharing a
     * prefix can skip a number; from pray_time_bcg to pray_time_vp the 17 fields are consecutive.
     */
    public static final int pray_time_area = 0x7F0901AC;
    public static final int pray_time_bcg = 0x7F0901AE;
    public static final int pray_time_board_icon = 0x7F0901AF;
    public static final int pray_time_board_time = 0x7F0901B0;
    public static final int pray_time_bottom = 0x7F0901B1;
    public static final int pray_time_date_tv = 0x7F0901B2;
    public static final int pray_time_group = 0x7F0901B3;
    public static final int pray_time_icon = 0x7F0901B4;
    public static final int pray_time_info_tv = 0x7F0901B5;
    public static final int pray_time_key = 0x7F0901B6;
    public static final int pray_time_name = 0x7F0901B7;
    public static final int pray_time_name_tv = 0x7F0901B8;
    public static final int pray_time_settings = 0x7F0901B9;
    public static final int pray_time_sound_ic = 0x7F0901BA;
    public static final int pray_time_sounds = 0x7F0901BB;
    public static final int pray_time_time = 0x7F0901BC;
    public static final int pray_time_time_tv = 0x7F0901BD;
    public static final int pray_time_vp = 0x7F0901BE;
    public static final int previous_day = 0x7F0901BF;
    public static final int programmatic_viewpager = 0x7F0901C0;
    public static final int progress_bar = 0x7F0901C3;
    public static final int progress_circular = 0x7F0901C4;
    public static final int progress_horizontal = 0x7F0901C5;
    /**
     * qiblat_direction (0x7F0901C9) sorts ahead of qiblat_distance (0x7F0901CA) on 'r' against
     * 's'; the later qiblat_* values skip 0x7F0901CB and 0x7F0901CE.
     */
    public static final int qiblat_direction = 0x7F0901C9;
    public static final int qiblat_distance = 0x7F0901CA;
    public static final int qiblat_location = 0x7F0901CC;
    public static final int qiblat_location_container = 0x7F0901CD;
    public static final int qiblat_theme = 0x7F0901CF;
    /**
     * radio at 0x7F0901E9 is 26 above qiblat_theme at 0x7F0901CF, another jump that rules out
     * working out ids from positions in the list.
     */
    public static final int radio = 0x7F0901E9;
    public static final int recyclerView = 0x7F0901EB;
    public static final int reminder_list = 0x7F0901EE;
    public static final int repeat = 0x7F0901EF;
    public static final int right = 0x7F0901F0;
    public static final int right_icon = 0x7F0901F1;
    public static final int right_side = 0x7F0901F2;
    public static final int rootView = 0x7F0901F3;
    public static final int rounded = 0x7F0901F4;
    public static final int row_code = 0x7F0901F5;
    public static final int saturday = 0x7F0901F6;
    public static final int save_image_matrix = 0x7F0901F7;
    public static final int save_non_transition_alpha = 0x7F0901F8;
    public static final int save_scale_type = 0x7F0901F9;
    public static final int scale = 0x7F0901FA;
    public static final int screen = 0x7F0901FB;
    public static final int scrollIndicatorDown = 0x7F0901FD;
    public static final int scrollIndicatorUp = 0x7F0901FE;
    /**
     * scrollView (0x7F0901FF) comes before scrollable (0x7F090200) because uppercase 'V' sorts
     * below lowercase 'a'; the value rolls over from ...1FF to ...200 with no gap.
     */
    public static final int scrollView = 0x7F0901FF;
    public static final int scrollable = 0x7F090200;
    public static final int search_badge = 0x7F090201;
    public static final int search_bar = 0x7F090202;
    public static final int search_button = 0x7F090203;
    public static final int search_close_btn = 0x7F090204;
    public static final int search_edit_frame = 0x7F090205;
    public static final int search_go_btn = 0x7F090206;
    public static final int search_input = 0x7F090207;
    public static final int search_mag_icon = 0x7F090208;
    public static final int search_plate = 0x7F090209;
    public static final int search_src_text = 0x7F09020A;
    public static final int search_voice_btn = 0x7F09020B;
    public static final int select_dialog_listview = 0x7F09020C;
    public static final int selected = 0x7F09020D;
    /**
     * share_fb at 0x7F090231 is 36 above selected at 0x7F09020D; within share_*, the share_icon_*
     * entries come before share_ins because 'c' sorts before 'n'.
     */
    public static final int share_fb = 0x7F090231;
    public static final int share_icon_fb = 0x7F090232;
    public static final int share_icon_more = 0x7F090233;
    public static final int share_icon_whatsapp = 0x7F090234;
    public static final int share_ins = 0x7F090235;
    public static final int share_more = 0x7F090236;
    public static final int share_whatsapp = 0x7F090237;
    public static final int shortcut = 0x7F09023C;
    public static final int slide = 0x7F090241;
    public static final int small = 0x7F090242;
    public static final int smallLabel = 0x7F090243;
    public static final int snackbar_action = 0x7F090244;
    public static final int snackbar_text = 0x7F090245;
    public static final int spacer = 0x7F090248;
    public static final int split_action_bar = 0x7F090249;
    public static final int spread = 0x7F09024A;
    public static final int spread_inside = 0x7F09024B;
    public static final int src_atop = 0x7F09024C;
    public static final int src_in = 0x7F09024D;
    public static final int src_over = 0x7F09024E;
    public static final int standard = 0x7F09024F;
    public static final int start = 0x7F090250;
    public static final int stretch = 0x7F090251;
    public static final int submenuarrow = 0x7F090252;
    public static final int submit_area = 0x7F090253;
    public static final int sunday = 0x7F090254;
    public static final int swipeRefreshLyt = 0x7F090255;
    public static final int switch_foreground_notification = 0x7F090256;
    public static final int tabMode = 0x7F090257;
    /**
     * The eight tag_* ids run consecutively from 0x7F090258 to 0x7F09025F, right after tabMode at
     * 0x7F090257.
     */
    public static final int tag_accessibility_actions = 0x7F090258;
    public static final int tag_accessibility_clickable_spans = 0x7F090259;
    public static final int tag_accessibility_heading = 0x7F09025A;
    public static final int tag_accessibility_pane_title = 0x7F09025B;
    public static final int tag_screen_reader_focusable = 0x7F09025C;
    public static final int tag_transition_group = 0x7F09025D;
    public static final int tag_unhandled_key_event_manager = 0x7F09025E;
    public static final int tag_unhandled_key_listeners = 0x7F09025F;
    public static final int terminal_place_holder = 0x7F090260;
    public static final int terminal_toolbar = 0x7F090261;
    public static final int terminal_toolbar_content = 0x7F090262;
    /**
     * test_checkbox_* follows terminal_* because 's' sorts after 'r' at the third character, and
     * takes 0x7F090263 and 0x7F090264.
     */
    public static final int test_checkbox_android_button_tint = 0x7F090263;
    public static final int test_checkbox_app_button_tint = 0x7F090264;
    /**
     * text, text2, textSpacerNoButtons, then text_* and finally textinput_* show the whole
     * ordering rule: a shorter name first, then digits, uppercase, '_' and lowercase, in
     * character-code order. So text_wait at 0x7F090275 comes just before textinput_counter at
     * 0x7F090276.
     */
    public static final int text = 0x7F090265;
    public static final int text2 = 0x7F090266;
    public static final int textSpacerNoButtons = 0x7F090268;
    public static final int textSpacerNoTitle = 0x7F090269;
    public static final int text_input_end_icon = 0x7F09026B;
    public static final int text_input_start_icon = 0x7F09026C;
    public static final int text_location = 0x7F09026E;
    public static final int text_pray_next_time = 0x7F090271;
    public static final int text_pray_time = 0x7F090272;
    public static final int text_reminder_time = 0x7F090273;
    public static final int text_time = 0x7F090274;
    public static final int text_wait = 0x7F090275;
    public static final int textinput_counter = 0x7F090276;
    public static final int textinput_error = 0x7F090277;
    public static final int textinput_helper_text = 0x7F090278;
    /**
     * thursday at 0x7F09027A has no numeric link to the other day names (friday 0x7F090105, monday
     * 0x7F090157); their ids follow name order, not weekday order, so stepping through days by
     * adding one to an id does not reach the next day.
     */
    public static final int thursday = 0x7F09027A;
    public static final int time = 0x7F09027C;
    public static final int title = 0x7F09027D;
    public static final int titleDividerNoCustom = 0x7F09027E;
    public static final int title_template = 0x7F090280;
    public static final int top = 0x7F090281;
    public static final int topPanel = 0x7F090282;
    public static final int top_up_desc = 0x7F090283;
    public static final int top_up_pricing = 0x7F090284;
    public static final int top_up_value = 0x7F090285;
    public static final int touch_outside = 0x7F090287;
    public static final int transition_current_scene = 0x7F090288;
    public static final int transition_layout_save = 0x7F090289;
    public static final int transition_position = 0x7F09028A;
    public static final int transition_scene_layoutid_cache = 0x7F09028B;
    public static final int transition_transform = 0x7F09028C;
    public static final int tuesday = 0x7F09028D;
    public static final int tvPlace = 0x7F09028E;
    public static final int tv_prompt = 0x7F090290;
    public static final int unchecked = 0x7F090291;
    public static final int uniform = 0x7F090292;
    public static final int unknown = 0x7F090293;
    public static final int unlabeled = 0x7F090294;
    public static final int up = 0x7F090295;
    public static final int update_btn = 0x7F090296;
    public static final int update_img = 0x7F090297;
    public static final int update_subtitle = 0x7F090298;
    public static final int update_title = 0x7F090299;
    /**
     * view_offset_helper at 0x7F09029B follows update_title at 0x7F090299, skipping one number,
     * and webView at 0x7F09029E likewise skips one after visible at 0x7F09029C.
     */
    public static final int view_offset_helper = 0x7F09029B;
    public static final int visible = 0x7F09029C;
    public static final int webView = 0x7F09029E;
    public static final int wednesday = 0x7F09029F;
    public static final int week = 0x7F0902A0;
    public static final int wide = 0x7F0902A1;
    public static final int widget_day = 0x7F0902A2;
    public static final int wrap = 0x7F0902A4;
    public static final int wrap_content = 0x7F0902A5;
    /**
     * year at 0x7F0902A6 is the highest value in the class and ends the rising sequence that began
     * at 0x7F090001; because of the gaps along the way, the last value does not give the number of
     * fields.
     */
    public static final int year = 0x7F0902A6;
}
