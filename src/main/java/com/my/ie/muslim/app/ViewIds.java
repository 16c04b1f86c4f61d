/*
 * Holds a flat table of named int constants and nothing else, with no methods and no state that
 * changes at run time. Each field is a public static final int set from a hex literal, so it is a
 * constant expression that may serve as a switch case label. Names are listed in raw
 * character-code order and the values climb strictly down the list, so no two fields share a
 * number. The step between neighbours varies, and value order follows spelling rather than any
 * numeric suffix, so a constant should never be derived from another by arithmetic.
 */
package com.my.ie.muslim.app;

/**
 * Declared final so it cannot be subclassed, and its fields are reached through the class name.
 * Because each field is a compile-time constant, a class that uses one keeps its own copy of the
 * number, so editing a value here changes nothing for such a class until it is recompiled too.
 */
public final class ViewIds {
    /**
     * Every value shares the upper half 0x7f09 and has the sign bit clear, so all are positive
     * ints. This first one, 0x7f090001, prints in decimal as 2131296257, and any later field
     * prints as 2131296256 plus its low 16 bits.
     */
    public static final int BOTTOM_END = 0x7f090001;
    /**
     * Names sort by raw character code, not case-insensitively, which is why the all-capital names
     * come before the mixed-case ones. BOTTOM_START against BaseQuickAdapter_databinding_support
     * compares 'O' (0x4F) with 'a' (0x61), and the lower code wins.
     */
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * These four entries run from 0x7f090003 to 0x7f090006 with a step of one. That closeness
     * belongs to this run alone and is not a rule of the class.
     */
    public static final int BaseQuickAdapter_databinding_support = 0x7f090003;
    public static final int BaseQuickAdapter_dragging_support = 0x7f090004;
    public static final int BaseQuickAdapter_swiping_support = 0x7f090005;
    public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;
    /**
     * A name that is a prefix of a longer one sorts first, so CENTER (0x7f090007) precedes
     * CENTER_CROP (0x7f090008) and CENTER_INSIDE (0x7f090009). CENTER is a separate field from the
     * lowercase center further down, which holds 0x7f0900aa. Java names are case-sensitive, so
     * mixing the two up still compiles but yields a different number.
     */
    public static final int CENTER = 0x7f090007;
    public static final int CENTER_CROP = 0x7f090008;
    public static final int CENTER_INSIDE = 0x7f090009;
    /**
     * The step between neighbours is not fixed. CENTER_INSIDE is 0x7f090009 and FIT_CENTER is
     * 0x7f09000b, a difference of 2, and MATRIX at 0x7f090010 to TOP_END at 0x7f090014 is a
     * difference of 4, so no value can be found by counting entries.
     */
    public static final int FIT_CENTER = 0x7f09000b;
    public static final int FIT_END = 0x7f09000c;
    public static final int FIT_START = 0x7f09000d;
    public static final int FIT_XY = 0x7f09000e;
    public static final int MATRIX = 0x7f090010;
    public static final int TOP_END = 0x7f090014;
    public static final int TOP_START = 0x7f090015;
    /**
     * Lowercase names begin here because every lowercase letter has a higher code than every
     * uppercase letter. TOP_START (0x7f090015) is therefore followed directly by this entry at
     * 0x7f090016.
     */
    public static final int accessibility_action_clickable_span = 0x7f090016;
    /**
     * The numbered entries are ordered by their digits as text, not as numbers, so _1 is followed
     * by _10 through _19 and only then by _2. Worked through: _0 is 0x7f090017, and adding 2 gives
     * 0x7f090019, which is _10, not _2. The field _2 is 0x7f090023, twelve above _0. Map an index
     * to one of these fields explicitly, for example with an array or a switch, rather than by
     * offset.
     */
    public static final int accessibility_custom_action_0 = 0x7f090017;
    public static final int accessibility_custom_action_1 = 0x7f090018;
    public static final int accessibility_custom_action_10 = 0x7f090019;
    public static final int accessibility_custom_action_11 = 0x7f09001a;
    public static final int accessibility_custom_action_12 = 0x7f09001b;
    public static final int accessibility_custom_action_13 = 0x7f09001c;
    public static final int accessibility_custom_action_14 = 0x7f09001d;
    public static final int accessibility_custom_action_15 = 0x7f09001e;
    public static final int accessibility_custom_action_16 = 0x7f09001f;
    public static final int accessibility_custom_action_17 = 0x7f090020;
    public static final int accessibility_custom_action_18 = 0x7f090021;
    public static final int accessibility_custom_action_19 = 0x7f090022;
    /**
     * _19 (0x7f090022) sorts before _2 (0x7f090023) because the first differing character is '1'
     * against '2'. The two-digit _20 to _29 then follow _2 for the same reason.
     */
    public static final int accessibility_custom_action_2 = 0x7f090023;
    public static final int accessibility_custom_action_20 = 0x7f090024;
    public static final int accessibility_custom_action_21 = 0x7f090025;
    public static final int accessibility_custom_action_22 = 0x7f090026;
    public static final int accessibility_custom_action_23 = 0x7f090027;
    public static final int accessibility_custom_action_24 = 0x7f090028;
    public static final int accessibility_custom_action_25 = 0x7f090029;
    public static final int accessibility_custom_action_26 = 0x7f09002a;
    public static final int accessibility_custom_action_27 = 0x7f09002b;
    public static final int accessibility_custom_action_28 = 0x7f09002c;
    public static final int accessibility_custom_action_29 = 0x7f09002d;
    /**
     * _3 at 0x7f09002e is followed by _30 and _31 before _4 appears. The run ends at _9 with
     * 0x7f090036, which is 31 above _0. That matches the 32 names from 0 to 31 packed one apart,
     * just in text order.
     */
    public static final int accessibility_custom_action_3 = 0x7f09002e;
    public static final int accessibility_custom_action_30 = 0x7f09002f;
    public static final int accessibility_custom_action_31 = 0x7f090030;
    public static final int accessibility_custom_action_4 = 0x7f090031;
    public static final int accessibility_custom_action_5 = 0x7f090032;
    public static final int accessibility_custom_action_6 = 0x7f090033;
    public static final int accessibility_custom_action_7 = 0x7f090034;
    public static final int accessibility_custom_action_8 = 0x7f090035;
    public static final int accessibility_custom_action_9 = 0x7f090036;
    /**
     * action_bar precedes the longer names that extend it because a prefix sorts before its
     * extensions. All the action_bar_ names sit together between 0x7f090037 and 0x7f09003d.
     */
    public static final int action_bar = 0x7f090037;
    public static final int action_bar_activity_content = 0x7f090038;
    public static final int action_bar_container = 0x7f090039;
    public static final int action_bar_root = 0x7f09003a;
    public static final int action_bar_spinner = 0x7f09003b;
    public static final int action_bar_subtitle = 0x7f09003c;
    public static final int action_bar_title = 0x7f09003d;
    public static final int action_container = 0x7f09003e;
    public static final int action_context_bar = 0x7f09003f;
    public static final int action_divider = 0x7f090040;
    public static final int action_image = 0x7f090041;
    public static final int action_menu_divider = 0x7f090042;
    public static final int action_menu_presenter = 0x7f090043;
    public static final int action_mode_bar = 0x7f090044;
    public static final int action_mode_bar_stub = 0x7f090045;
    public static final int action_mode_close_button = 0x7f090046;
    /**
     * action_text (0x7f090047) comes before actions (0x7f090048) because the underscore has code
     * 0x5F, lower than 's' at 0x73. The same rule puts many stem_suffix names ahead of longer
     * plain words that share the stem.
     */
    public static final int action_text = 0x7f090047;
    public static final int actions = 0x7f090048;
    public static final int activity_chooser_view_content = 0x7f090049;
    public static final int ad_banner_place_holder = 0x7f09004a;
    public static final int ad_place_holder = 0x7f09004b;
    public static final int add = 0x7f09004c;
    public static final int adhan_play = 0x7f09004d;
    public static final int adhan_sound_icon = 0x7f09004e;
    public static final int adhan_sound_tick = 0x7f09004f;
    public static final int adhan_sound_title = 0x7f090050;
    public static final int adjust_height = 0x7f090051;
    public static final int adjust_width = 0x7f090052;
    /**
     * alertTitle sorts before all_status_button since 'e' precedes 'l'. Their values, 0x7f090053
     * and 0x7f090055, differ by 2 even though the two are neighbours in the list.
     */
    public static final int alertTitle = 0x7f090053;
    public static final int all_status_button = 0x7f090055;
    public static final int all_status_icon = 0x7f090056;
    public static final int animate = 0x7f090058;
    public static final int annoSwitch = 0x7f090059;
    public static final int appbar = 0x7f09005a;
    public static final int async = 0x7f09005b;
    public static final int auto = 0x7f09005c;
    /**
     * autoPlaceTv precedes automatic because capital 'P' (0x50) is lower than lowercase 'm'
     * (0x6D). Camel-case names therefore land ahead of all-lowercase names with the same start.
     */
    public static final int autoPlaceTv = 0x7f09005d;
    public static final int automatic = 0x7f09005e;
    public static final int azan_list = 0x7f09005f;
    public static final int azan_place_holder = 0x7f090060;
    public static final int back_btn = 0x7f090061;
    public static final int background = 0x7f090062;
    public static final int background_style_default = 0x7f090063;
    public static final int background_style_ripple = 0x7f090064;
    public static final int background_style_static = 0x7f090065;
    public static final int balanceTv = 0x7f090066;
    public static final int banner = 0x7f090067;
    /**
     * The thirteen base_quran_item_ names fill 0x7f090069 through 0x7f090075, twelve steps of one.
     * Runs like this are common here, but the uneven steps elsewhere show they are not something
     * to build on.
     */
    public static final int base_quran_item_arabic_tv = 0x7f090069;
    public static final int base_quran_item_buttons = 0x7f09006a;
    public static final int base_quran_item_fav = 0x7f09006b;
    public static final int base_quran_item_loading = 0x7f09006c;
    public static final int base_quran_item_note = 0x7f09006d;
    public static final int base_quran_item_note_tv = 0x7f09006e;
    public static final int base_quran_item_play = 0x7f09006f;
    public static final int base_quran_item_play_tv = 0x7f090070;
    public static final int base_quran_item_read_tv = 0x7f090071;
    public static final int base_quran_item_romaji_tv = 0x7f090072;
    public static final int base_quran_item_share = 0x7f090073;
    public static final int base_quran_item_tick = 0x7f090074;
    public static final int base_quran_item_translation_tv = 0x7f090075;
    public static final int bcg_quran = 0x7f090076;
    public static final int blocking = 0x7f090078;
    public static final int blury = 0x7f090079;
    /**
     * bottom, bottomBar and bottom_menu_brightness_pb show the ordering in one place. The bare
     * word comes first, then 'B' (0x42), then '_' (0x5F), giving 0x7f09007a, 0x7f09007b and
     * 0x7f09007c.
     */
    public static final int bottom = 0x7f09007a;
    public static final int bottomBar = 0x7f09007b;
    public static final int bottom_menu_brightness_pb = 0x7f09007c;
    public static final int bottom_menu_close_btn = 0x7f09007d;
    public static final int bottom_menu_group = 0x7f09007e;
    public static final int bottom_menu_icon_group = 0x7f09007f;
    public static final int bottom_menu_text_size_pb = 0x7f090080;
    public static final int bottom_navigation_bar_container = 0x7f090081;
    public static final int bottom_navigation_bar_item_container = 0x7f090082;
    public static final int bottom_navigation_bar_overLay = 0x7f090083;
    public static final int box_count = 0x7f090084;
    public static final int browser_actions_header_text = 0x7f090085;
    public static final int browser_actions_menu_item_icon = 0x7f090086;
    public static final int browser_actions_menu_item_text = 0x7f090087;
    public static final int browser_actions_menu_items = 0x7f090088;
    public static final int browser_actions_menu_view = 0x7f090089;
    /**
     * The btn_ names from 0x7f09008a to 0x7f0900a5 are 28 entries spanning 27 steps, so they are
     * packed without gaps. They are ordered by the text after the prefix, and btn_mute precedes
     * btn_mute_label and btn_mute_progress by the prefix rule.
     */
    public static final int btn_annotation = 0x7f09008a;
    public static final int btn_balance = 0x7f09008b;
    public static final int btn_cancel = 0x7f09008c;
    public static final int btn_close = 0x7f09008d;
    public static final int btn_contribute = 0x7f09008e;
    public static final int btn_facebook = 0x7f09008f;
    public static final int btn_google = 0x7f090090;
    public static final int btn_loop = 0x7f090091;
    public static final int btn_mute = 0x7f090092;
    public static final int btn_mute_label = 0x7f090093;
    public static final int btn_mute_progress = 0x7f090094;
    public static final int btn_next = 0x7f090095;
    public static final int btn_ok = 0x7f090096;
    public static final int btn_play = 0x7f090097;
    public static final int btn_previous = 0x7f090098;
    public static final int btn_question = 0x7f090099;
    public static final int btn_rate_feedback = 0x7f09009a;
    public static final int btn_rate_us = 0x7f09009b;
    public static final int btn_reciters = 0x7f09009c;
    public static final int btn_refresh = 0x7f09009d;
    public static final int btn_reminder_time = 0x7f09009e;
    public static final int btn_report = 0x7f09009f;
    public static final int btn_secondary = 0x7f0900a0;
    public static final int btn_select = 0x7f0900a1;
    public static final int btn_setting_theme = 0x7f0900a2;
    public static final int btn_share = 0x7f0900a3;
    public static final int btn_top_up = 0x7f0900a4;
    public static final int btn_twitter = 0x7f0900a5;
    public static final int button = 0x7f0900a6;
    public static final int buttonPanel = 0x7f0900a7;
    /**
     * cancel_btn precedes cancel_button because the first difference is 't' (0x74) against 'u'
     * (0x75), not because the shorter name wins. The two are separate fields one apart, 0x7f0900a8
     * and 0x7f0900a9.
     */
    public static final int cancel_btn = 0x7f0900a8;
    public static final int cancel_button = 0x7f0900a9;
    /**
     * center is the lowercase twin of CENTER. The two values, 0x7f0900aa and 0x7f090007, differ by
     * 0xa3, which is 163, so code comparing against either must name the intended field exactly.
     */
    public static final int center = 0x7f0900aa;
    public static final int checkbox = 0x7f0900ae;
    public static final int checked = 0x7f0900af;
    public static final int chip = 0x7f0900b0;
    public static final int chip_group = 0x7f0900b1;
    public static final int chronometer = 0x7f0900b2;
    public static final int clamp = 0x7f0900b3;
    public static final int clear_text = 0x7f0900b4;
    public static final int clock = 0x7f0900b7;
    /**
     * These com_ names fall between clock and compass_base because 'com_' against 'comp' is
     * decided by '_' (0x5F) being lower than 'p' (0x70). The ten names take 0x7f0900b9 through
     * 0x7f0900c2.
     */
    public static final int com_facebook_body_frame = 0x7f0900b9;
    public static final int com_facebook_button_xout = 0x7f0900ba;
    public static final int com_facebook_device_auth_instructions = 0x7f0900bb;
    public static final int com_facebook_fragment_container = 0x7f0900bc;
    public static final int com_facebook_login_fragment_progress_bar = 0x7f0900bd;
    public static final int com_facebook_smart_instructions_0 = 0x7f0900be;
    public static final int com_facebook_smart_instructions_or = 0x7f0900bf;
    public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0900c0;
    public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0900c1;
    public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0900c2;
    public static final int compass_base = 0x7f0900c3;
    public static final int compass_groupview = 0x7f0900c4;
    public static final int compass_pointer = 0x7f0900c5;
    public static final int compass_tick = 0x7f0900c6;
    public static final int confirm_button = 0x7f0900c7;
    public static final int confirmation_code = 0x7f0900c8;
    public static final int container = 0x7f0900c9;
    public static final int content = 0x7f0900ca;
    public static final int contentPanel = 0x7f0900cb;
    public static final int contribute_desc = 0x7f0900cc;
    public static final int contribute_value = 0x7f0900cd;
    public static final int contribute_value_input = 0x7f0900ce;
    public static final int coordinator = 0x7f0900cf;
    public static final int count = 0x7f0900d0;
    public static final int cover = 0x7f0900d1;
    /**
     * currentTime sorts before custom since 'r' (0x72) is below 's' (0x73), and custom precedes
     * customPanel as its prefix. Their values are 0x7f0900d2, 0x7f0900d3 and 0x7f0900d4.
     */
    public static final int currentTime = 0x7f0900d2;
    public static final int custom = 0x7f0900d3;
    public static final int customPanel = 0x7f0900d4;
    public static final int cut = 0x7f0900d5;
    public static final int dark = 0x7f0900d6;
    public static final int date = 0x7f0900d7;
    public static final int date_picker_actions = 0x7f0900d8;
    public static final int date_tv = 0x7f0900d9;
    public static final int date_tv_al = 0x7f0900da;
    public static final int decor_content_parent = 0x7f0900db;
    public static final int default_activity_button = 0x7f0900dd;
    public static final int desc = 0x7f0900df;
    public static final int design_bottom_sheet = 0x7f0900e0;
    public static final int design_menu_item_action_area = 0x7f0900e1;
    public static final int design_menu_item_action_area_stub = 0x7f0900e2;
    public static final int design_menu_item_text = 0x7f0900e3;
    public static final int design_navigation_view = 0x7f0900e4;
    public static final int dialog_button = 0x7f0900e5;
    /**
     * display_always at 0x7f0900e9 follows dialog_button at 0x7f0900e5, a step of 4, which is
     * another case where adjacent names are not adjacent numbers.
     */
    public static final int display_always = 0x7f0900e9;
    public static final int drag = 0x7f0900ea;
    public static final int dragLayout = 0x7f0900eb;
    public static final int drag_outside = 0x7f0900ec;
    public static final int drawer = 0x7f0900ed;
    public static final int dropdown_menu = 0x7f0900ee;
    public static final int edit_query = 0x7f0900ef;
    public static final int end = 0x7f0900f0;
    public static final int error_container = 0x7f0900f3;
    public static final int expand_activities_button = 0x7f0900f5;
    public static final int expanded_menu = 0x7f0900f6;
    /**
     * fAb (0x7f0900f7) sorts after every name starting with 'e' and before fade, because 'A'
     * (0x41) is lower than 'a' (0x61).
     */
    public static final int fAb = 0x7f0900f7;
    public static final int fade = 0x7f0900f8;
    public static final int fill = 0x7f0900f9;
    public static final int filled = 0x7f0900fc;
    public static final int filter_chip = 0x7f0900fd;
    public static final int fixed = 0x7f0900ff;
    /**
     * The four fixed_bottom_navigation_ names (0x7f090100 to 0x7f090103) and the four
     * shifting_bottom_navigation_ names further down share suffixes in the same order. Each
     * shifting_ value is its fixed_ twin plus 0x138 (312), but nothing maintains that offset, so
     * refer to each field by name.
     */
    public static final int fixed_bottom_navigation_badge = 0x7f090100;
    public static final int fixed_bottom_navigation_container = 0x7f090101;
    public static final int fixed_bottom_navigation_icon = 0x7f090102;
    public static final int fixed_bottom_navigation_title = 0x7f090103;
    public static final int forever = 0x7f090104;
    /**
     * The weekday names are spread through the list by spelling. Their values run friday
     * 0x7f090105, monday 0x7f090157, saturday 0x7f0901f6, sunday 0x7f090254, thursday 0x7f09027a,
     * tuesday 0x7f09028d, wednesday 0x7f09029f. Sorting them by value therefore gives alphabetical
     * order, not calendar order, and no day is reachable by adding to another day's value.
     */
    public static final int friday = 0x7f090105;
    public static final int ghost_view = 0x7f090106;
    public static final int gone = 0x7f090107;
    public static final int group_divider = 0x7f090108;
    public static final int hierarchy = 0x7f09010b;
    public static final int home = 0x7f09010c;
    public static final int home_group = 0x7f09010e;
    public static final int home_navigation = 0x7f09010f;
    public static final int home_place_holder = 0x7f090110;
    /**
     * icon precedes the icon_ names by the prefix rule. The run ends with icon_sound at
     * 0x7f090117, and image follows at 0x7f090119, a step of 2.
     */
    public static final int icon = 0x7f090111;
    public static final int icon_group = 0x7f090112;
    public static final int icon_info = 0x7f090113;
    public static final int icon_location = 0x7f090114;
    public static final int icon_only = 0x7f090115;
    public static final int icon_qilbat = 0x7f090116;
    public static final int icon_sound = 0x7f090117;
    public static final int image = 0x7f090119;
    public static final int info = 0x7f09011a;
    public static final int inline = 0x7f09011b;
    public static final int input_code = 0x7f09011c;
    public static final int invisible = 0x7f09011d;
    public static final int isexpand = 0x7f09011e;
    public static final int italic = 0x7f09011f;
    public static final int item_bottom_menu_icon = 0x7f090120;
    public static final int item_bottom_menu_label = 0x7f090121;
    public static final int item_touch_helper_previous_elevation = 0x7f090122;
    public static final int labeled = 0x7f090123;
    public static final int landing = 0x7f090124;
    public static final int large = 0x7f090125;
    public static final int largeLabel = 0x7f090126;
    public static final int lastRead = 0x7f090127;
    public static final int layout_bottom_view = 0x7f090128;
    public static final int layout_foreground_notification = 0x7f090129;
    public static final int layout_guide = 0x7f09012a;
    public static final int layout_loginView = 0x7f09012b;
    public static final int left = 0x7f09012c;
    public static final int light = 0x7f09012d;
    /**
     * Digits (0x30 to 0x39) are below the underscore, so line1 and line3 come before line_bottom.
     * line1 and line3 hold adjacent values, 0x7f09012e and 0x7f09012f, even though the numbers in
     * their names skip one.
     */
    public static final int line1 = 0x7f09012e;
    public static final int line3 = 0x7f09012f;
    public static final int line_bottom = 0x7f090130;
    public static final int line_top = 0x7f090131;
    public static final int link_et = 0x7f090132;
    public static final int listMode = 0x7f090133;
    public static final int list_ad_place_holder = 0x7f090134;
    public static final int list_item = 0x7f090135;
    /**
     * load_more_load_fail_view precedes load_more_loading_view for the same reason load_ precedes
     * loading: '_' (0x5F) is below 'i' (0x69). Among the loading names, loadingLyt (0x7f09013a)
     * precedes loading_progress (0x7f09013b) because 'L' (0x4C) is below '_'.
     */
    public static final int load_failure_view = 0x7f090136;
    public static final int load_more_load_end_view = 0x7f090137;
    public static final int load_more_load_fail_view = 0x7f090138;
    public static final int load_more_loading_view = 0x7f090139;
    public static final int loadingLyt = 0x7f09013a;
    public static final int loading_progress = 0x7f09013b;
    public static final int loading_text = 0x7f09013c;
    public static final int loading_view = 0x7f09013d;
    public static final int mBtn_enable = 0x7f09013e;
    public static final int mBtn_manual = 0x7f09013f;
    public static final int masked = 0x7f090140;
    public static final int mcv_pager = 0x7f090141;
    /**
     * The md names put the capitalised forms first, mdActiveViewPosition through mdMenu at
     * 0x7f090142 to 0x7f090144, then the double-underscore forms from 0x7f090145. So mdContent
     * (0x7f090143) and md__content (0x7f090145) are distinct fields two apart.
     */
    public static final int mdActiveViewPosition = 0x7f090142;
    public static final int mdContent = 0x7f090143;
    public static final int mdMenu = 0x7f090144;
    public static final int md__content = 0x7f090145;
    public static final int md__drawer = 0x7f090146;
    public static final int md__menu = 0x7f090147;
    public static final int md__translationX = 0x7f090148;
    public static final int md__translationY = 0x7f090149;
    /**
     * The me_item_ names (0x7f09014a to 0x7f09014d) come just before menu (0x7f09014e) because
     * 'me_' against 'men' is decided by '_' (0x5F) being below 'n' (0x6E).
     */
    public static final int me_item_icon = 0x7f09014a;
    public static final int me_item_label = 0x7f09014b;
    public static final int me_item_more = 0x7f09014c;
    public static final int me_item_value = 0x7f09014d;
    public static final int menu = 0x7f09014e;
    public static final int message = 0x7f09014f;
    public static final int messenger_send_button = 0x7f090150;
    public static final int mini = 0x7f090152;
    public static final int mirror = 0x7f090153;
    public static final int mode_default = 0x7f090154;
    public static final int mode_fixed = 0x7f090155;
    public static final int mode_shifting = 0x7f090156;
    public static final int monday = 0x7f090157;
    public static final int month = 0x7f090158;
    public static final int month_grid = 0x7f090159;
    public static final int month_navigation_bar = 0x7f09015a;
    public static final int month_navigation_fragment_toggle = 0x7f09015b;
    public static final int month_navigation_next = 0x7f09015c;
    public static final int month_navigation_previous = 0x7f09015d;
    public static final int month_title = 0x7f09015e;
    public static final int msg = 0x7f09015f;
    /**
     * The nineteen mtrl_ names occupy 0x7f090160 through 0x7f090172 in one unbroken run.
     * mtrl_calendar_ sorts before mtrl_card_ because 'l' is below 'r' at the fourth letter.
     */
    public static final int mtrl_calendar_day_selector_frame = 0x7f090160;
    public static final int mtrl_calendar_days_of_week = 0x7f090161;
    public static final int mtrl_calendar_frame = 0x7f090162;
    public static final int mtrl_calendar_months = 0x7f090163;
    public static final int mtrl_calendar_selection_frame = 0x7f090164;
    public static final int mtrl_calendar_text_input_frame = 0x7f090165;
    public static final int mtrl_calendar_year_selector_frame = 0x7f090166;
    public static final int mtrl_card_checked_layer_id = 0x7f090167;
    public static final int mtrl_child_content_container = 0x7f090168;
    public static final int mtrl_internal_children_alpha_tag = 0x7f090169;
    public static final int mtrl_picker_fullscreen = 0x7f09016a;
    public static final int mtrl_picker_header = 0x7f09016b;
    public static final int mtrl_picker_header_selection_text = 0x7f09016c;
    public static final int mtrl_picker_header_title_and_selection = 0x7f09016d;
    public static final int mtrl_picker_header_toggle = 0x7f09016e;
    public static final int mtrl_picker_text_input_date = 0x7f09016f;
    public static final int mtrl_picker_text_input_range_end = 0x7f090170;
    public static final int mtrl_picker_text_input_range_start = 0x7f090171;
    public static final int mtrl_picker_title_text = 0x7f090172;
    public static final int multiply = 0x7f090173;
    public static final int name = 0x7f090174;
    /**
     * The nine native_ad_ names are consecutive, 0x7f090175 through 0x7f09017d, with
     * native_ad_call_to_action before native_ad_choices_container since 'a' is below 'h'.
     */
    public static final int native_ad_body = 0x7f090175;
    public static final int native_ad_call_to_action = 0x7f090176;
    public static final int native_ad_choices_container = 0x7f090177;
    public static final int native_ad_container = 0x7f090178;
    public static final int native_ad_icon = 0x7f090179;
    public static final int native_ad_media = 0x7f09017a;
    public static final int native_ad_social_context = 0x7f09017b;
    public static final int native_ad_sponsored_label = 0x7f09017c;
    public static final int native_ad_title = 0x7f09017d;
    public static final int navigation_header_container = 0x7f09017e;
    public static final int negative_btn = 0x7f09017f;
    public static final int never_display = 0x7f090181;
    public static final int next_day = 0x7f090182;
    public static final int none = 0x7f090184;
    public static final int normal = 0x7f090185;
    public static final int nothing = 0x7f090186;
    public static final int nothing_container = 0x7f090187;
    public static final int nothing_image_icon = 0x7f090188;
    public static final int nothing_text_label = 0x7f090189;
    public static final int notification_background = 0x7f09018a;
    public static final int notification_main_column = 0x7f09018b;
    public static final int notification_main_column_container = 0x7f09018c;
    public static final int notification_pray_time_bcg = 0x7f09018d;
    public static final int notification_pray_time_content = 0x7f09018e;
    public static final int notification_pray_time_title = 0x7f09018f;
    /**
     * Paired names get their values from spelling, so off and on are one apart (0x7f090190,
     * 0x7f090191) while checked (0x7f0900af) and unchecked (0x7f090291), or visible (0x7f09029c)
     * and invisible (0x7f09011d), are far apart. There is no fixed offset between opposites.
     */
    public static final int off = 0x7f090190;
    public static final int on = 0x7f090191;
    public static final int open_graph = 0x7f090192;
    public static final int outline = 0x7f090195;
    public static final int packed = 0x7f090196;
    public static final int page = 0x7f090197;
    public static final int pager = 0x7f090198;
    public static final int parallax = 0x7f090199;
    public static final int parent = 0x7f09019a;
    public static final int parentPanel = 0x7f09019b;
    public static final int parent_matrix = 0x7f09019c;
    public static final int password_toggle = 0x7f09019d;
    public static final int percent = 0x7f09019f;
    public static final int photoView = 0x7f0901a0;
    public static final int picker_chapter = 0x7f0901a1;
    public static final int picker_verse = 0x7f0901a2;
    public static final int pickers = 0x7f0901a3;
    public static final int pin = 0x7f0901a4;
    public static final int player_placeholder = 0x7f0901a5;
    public static final int player_sub = 0x7f0901a6;
    public static final int player_title = 0x7f0901a7;
    public static final int policy_content = 0x7f0901a8;
    public static final int positive_btn = 0x7f0901a9;
    /**
     * prayTime_container and prayTime_header (0x7f0901aa, 0x7f0901ab) come before every pray_time_
     * name because 'T' (0x54) is below '_' (0x5F). They are separate fields from the similar
     * pray_time_ ones, such as pray_time_background at 0x7f0901ad.
     */
    public static final int prayTime_container = 0x7f0901aa;
    public static final int prayTime_header = 0x7f0901ab;
    /**
     * The nineteen pray_time_ names fill 0x7f0901ac through 0x7f0901be without a gap, a span of
     * 18. Within them pray_time_name precedes pray_time_name_tv, and pray_time_time precedes
     * pray_time_time_tv, by the prefix rule.
     */
    public static final int pray_time_area = 0x7f0901ac;
    public static final int pray_time_background = 0x7f0901ad;
    public static final int pray_time_bcg = 0x7f0901ae;
    public static final int pray_time_board_icon = 0x7f0901af;
    public static final int pray_time_board_time = 0x7f0901b0;
    public static final int pray_time_bottom = 0x7f0901b1;
    public static final int pray_time_date_tv = 0x7f0901b2;
    public static final int pray_time_group = 0x7f0901b3;
    public static final int pray_time_icon = 0x7f0901b4;
    public static final int pray_time_info_tv = 0x7f0901b5;
    public static final int pray_time_key = 0x7f0901b6;
    public static final int pray_time_name = 0x7f0901b7;
    public static final int pray_time_name_tv = 0x7f0901b8;
    public static final int pray_time_settings = 0x7f0901b9;
    public static final int pray_time_sound_ic = 0x7f0901ba;
    public static final int pray_time_sounds = 0x7f0901bb;
    public static final int pray_time_time = 0x7f0901bc;
    public static final int pray_time_time_tv = 0x7f0901bd;
    public static final int pray_time_vp = 0x7f0901be;
    public static final int previous_day = 0x7f0901bf;
    public static final int programmatic_viewpager = 0x7f0901c0;
    /**
     * progressBar and progress_bar are different fields one apart, 0x7f0901c2 and 0x7f0901c3, with
     * the capital 'B' form first. A slip between them compiles and quietly picks the other number.
     */
    public static final int progress = 0x7f0901c1;
    public static final int progressBar = 0x7f0901c2;
    public static final int progress_bar = 0x7f0901c3;
    public static final int progress_circular = 0x7f0901c4;
    public static final int progress_horizontal = 0x7f0901c5;
    public static final int progress_sb = 0x7f0901c6;
    /**
     * The nine qiblat_ names run 0x7f0901c7 through 0x7f0901cf, and quran follows at 0x7f0901d0
     * because 'qi' sorts before 'qu'.
     */
    public static final int qiblat_base = 0x7f0901c7;
    public static final int qiblat_container = 0x7f0901c8;
    public static final int qiblat_direction = 0x7f0901c9;
    public static final int qiblat_distance = 0x7f0901ca;
    public static final int qiblat_group = 0x7f0901cb;
    public static final int qiblat_location = 0x7f0901cc;
    public static final int qiblat_location_container = 0x7f0901cd;
    public static final int qiblat_pointer = 0x7f0901ce;
    public static final int qiblat_theme = 0x7f0901cf;
    /**
     * quran, quranHolder and quran_buttons take 0x7f0901d0, 0x7f0901d1 and 0x7f0901d2 by the
     * ordering of end, then capital, then underscore. The 23 quran_ names that follow are packed
     * up to 0x7f0901e8.
     */
    public static final int quran = 0x7f0901d0;
    public static final int quranHolder = 0x7f0901d1;
    public static final int quran_buttons = 0x7f0901d2;
    public static final int quran_container = 0x7f0901d3;
    public static final int quran_detail_item_chapter_tv = 0x7f0901d4;
    public static final int quran_detail_list = 0x7f0901d5;
    public static final int quran_head = 0x7f0901d6;
    public static final int quran_item_arabic = 0x7f0901d7;
    public static final int quran_item_contents = 0x7f0901d8;
    public static final int quran_item_english = 0x7f0901d9;
    public static final int quran_item_index = 0x7f0901da;
    public static final int quran_item_latin = 0x7f0901db;
    public static final int quran_list = 0x7f0901dc;
    public static final int quran_menu_next = 0x7f0901dd;
    public static final int quran_menu_play = 0x7f0901de;
    public static final int quran_menu_prev = 0x7f0901df;
    public static final int quran_menu_text = 0x7f0901e0;
    public static final int quran_menu_theme = 0x7f0901e1;
    public static final int quran_source = 0x7f0901e2;
    public static final int quran_status_fav = 0x7f0901e3;
    public static final int quran_status_note = 0x7f0901e4;
    public static final int quran_status_play = 0x7f0901e5;
    public static final int quran_status_tick = 0x7f0901e6;
    public static final int quran_tab = 0x7f0901e7;
    public static final int quran_tab_title = 0x7f0901e8;
    public static final int radio = 0x7f0901e9;
    public static final int ratingBar = 0x7f0901ea;
    public static final int recyclerView = 0x7f0901eb;
    public static final int release_next = 0x7f0901ec;
    public static final int release_previous = 0x7f0901ed;
    public static final int reminder_list = 0x7f0901ee;
    public static final int repeat = 0x7f0901ef;
    public static final int right = 0x7f0901f0;
    public static final int right_icon = 0x7f0901f1;
    public static final int right_side = 0x7f0901f2;
    public static final int rootView = 0x7f0901f3;
    public static final int rounded = 0x7f0901f4;
    public static final int row_code = 0x7f0901f5;
    public static final int saturday = 0x7f0901f6;
    public static final int save_image_matrix = 0x7f0901f7;
    public static final int save_non_transition_alpha = 0x7f0901f8;
    public static final int save_scale_type = 0x7f0901f9;
    public static final int scale = 0x7f0901fa;
    public static final int screen = 0x7f0901fb;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView come before scrollable because 'I' and
     * 'V' are below 'a'. The step from screen (0x7f0901fb) to scrollIndicatorDown (0x7f0901fd) is
     * 2.
     */
    public static final int scrollIndicatorDown = 0x7f0901fd;
    public static final int scrollIndicatorUp = 0x7f0901fe;
    public static final int scrollView = 0x7f0901ff;
    public static final int scrollable = 0x7f090200;
    public static final int search_badge = 0x7f090201;
    public static final int search_bar = 0x7f090202;
    public static final int search_button = 0x7f090203;
    public static final int search_close_btn = 0x7f090204;
    public static final int search_edit_frame = 0x7f090205;
    public static final int search_go_btn = 0x7f090206;
    public static final int search_input = 0x7f090207;
    public static final int search_mag_icon = 0x7f090208;
    public static final int search_plate = 0x7f090209;
    public static final int search_src_text = 0x7f09020a;
    public static final int search_voice_btn = 0x7f09020b;
    public static final int select_dialog_listview = 0x7f09020c;
    public static final int selected = 0x7f09020d;
    /**
     * The 35 setting_ names span 0x7f09020e to 0x7f090230, 34 steps, so the block is packed.
     * setting_language precedes setting_language_btn, and likewise for each _value/_view and
     * _btn/_cb pair, by spelling.
     */
    public static final int setting_adjustment = 0x7f09020e;
    public static final int setting_adjustment_btn = 0x7f09020f;
    public static final int setting_auto_switch = 0x7f090210;
    public static final int setting_callshow_layout = 0x7f090211;
    public static final int setting_callshow_switch = 0x7f090212;
    public static final int setting_clear_data = 0x7f090213;
    public static final int setting_enter_ad_switch = 0x7f090214;
    public static final int setting_group_calnndar = 0x7f090215;
    public static final int setting_group_muslim = 0x7f090216;
    public static final int setting_language = 0x7f090217;
    public static final int setting_language_btn = 0x7f090218;
    public static final int setting_lock_ad_disable = 0x7f090219;
    public static final int setting_lock_ad_enable = 0x7f09021a;
    public static final int setting_lock_layout = 0x7f09021b;
    public static final int setting_method_value = 0x7f09021c;
    public static final int setting_method_view = 0x7f09021d;
    public static final int setting_news_group = 0x7f09021e;
    public static final int setting_news_hub_btn = 0x7f09021f;
    public static final int setting_news_hub_cb = 0x7f090220;
    public static final int setting_news_push_btn = 0x7f090221;
    public static final int setting_news_push_cb = 0x7f090222;
    public static final int setting_news_source = 0x7f090223;
    public static final int setting_news_source_btn = 0x7f090224;
    public static final int setting_notification_group = 0x7f090225;
    public static final int setting_notification_switch = 0x7f090226;
    public static final int setting_premium_clear_btn = 0x7f090227;
    public static final int setting_quran_last_read_btn = 0x7f090228;
    public static final int setting_quran_last_read_cb = 0x7f090229;
    public static final int setting_quran_push_btn = 0x7f09022a;
    public static final int setting_quran_push_cb = 0x7f09022b;
    public static final int setting_test_disable_lock_ad = 0x7f09022c;
    public static final int setting_test_group = 0x7f09022d;
    public static final int setting_test_use_enter_ad = 0x7f09022e;
    public static final int setting_zone_value = 0x7f09022f;
    public static final int setting_zone_view = 0x7f090230;
    public static final int share_fb = 0x7f090231;
    public static final int share_icon_fb = 0x7f090232;
    public static final int share_icon_more = 0x7f090233;
    public static final int share_icon_whatsapp = 0x7f090234;
    public static final int share_ins = 0x7f090235;
    public static final int share_more = 0x7f090236;
    public static final int share_whatsapp = 0x7f090237;
    /**
     * These four names repeat the suffixes of the fixed_ block earlier, 0x138 higher. Compare
     * shifting_bottom_navigation_badge at 0x7f090238 with fixed_bottom_navigation_badge at
     * 0x7f090100.
     */
    public static final int shifting_bottom_navigation_badge = 0x7f090238;
    public static final int shifting_bottom_navigation_container = 0x7f090239;
    public static final int shifting_bottom_navigation_icon = 0x7f09023a;
    public static final int shifting_bottom_navigation_title = 0x7f09023b;
    public static final int shortcut = 0x7f09023c;
    /**
     * slide at 0x7f090241 follows shortcut at 0x7f09023c, a step of 5, the widest jump between
     * neighbours in this stretch of the list.
     */
    public static final int slide = 0x7f090241;
    public static final int small = 0x7f090242;
    public static final int smallLabel = 0x7f090243;
    public static final int snackbar_action = 0x7f090244;
    public static final int snackbar_text = 0x7f090245;
    public static final int spacer = 0x7f090248;
    public static final int split_action_bar = 0x7f090249;
    public static final int spread = 0x7f09024a;
    public static final int spread_inside = 0x7f09024b;
    public static final int src_atop = 0x7f09024c;
    public static final int src_in = 0x7f09024d;
    public static final int src_over = 0x7f09024e;
    public static final int standard = 0x7f09024f;
    public static final int start = 0x7f090250;
    public static final int stretch = 0x7f090251;
    public static final int submenuarrow = 0x7f090252;
    public static final int submit_area = 0x7f090253;
    public static final int sunday = 0x7f090254;
    public static final int swipeRefreshLyt = 0x7f090255;
    public static final int switch_foreground_notification = 0x7f090256;
    public static final int tabMode = 0x7f090257;
    /**
     * The eight tag_ names are consecutive, 0x7f090258 through 0x7f09025f.
     * tag_accessibility_actions precedes tag_accessibility_clickable_spans because 'a' is below
     * 'c'.
     */
    public static final int tag_accessibility_actions = 0x7f090258;
    public static final int tag_accessibility_clickable_spans = 0x7f090259;
    public static final int tag_accessibility_heading = 0x7f09025a;
    public static final int tag_accessibility_pane_title = 0x7f09025b;
    public static final int tag_screen_reader_focusable = 0x7f09025c;
    public static final int tag_transition_group = 0x7f09025d;
    public static final int tag_unhandled_key_event_manager = 0x7f09025e;
    public static final int tag_unhandled_key_listeners = 0x7f09025f;
    public static final int terminal_place_holder = 0x7f090260;
    public static final int terminal_toolbar = 0x7f090261;
    public static final int terminal_toolbar_content = 0x7f090262;
    public static final int test_checkbox_android_button_tint = 0x7f090263;
    public static final int test_checkbox_app_button_tint = 0x7f090264;
    /**
     * text (0x7f090265), text2 (0x7f090266), textSpacerNoButtons (0x7f090268), text_input_end_icon
     * (0x7f09026b) and textinput_counter (0x7f090276) show the whole ordering after a shared stem.
     * The name's end comes first, then the digit '2' (0x32), then capital 'S' (0x53), then '_'
     * (0x5F), then lowercase 'i' (0x69).
     */
    public static final int text = 0x7f090265;
    public static final int text2 = 0x7f090266;
    public static final int textSpacerNoButtons = 0x7f090268;
    public static final int textSpacerNoTitle = 0x7f090269;
    public static final int text_input_end_icon = 0x7f09026b;
    public static final int text_input_start_icon = 0x7f09026c;
    public static final int text_later = 0x7f09026d;
    public static final int text_location = 0x7f09026e;
    public static final int text_loop = 0x7f09026f;
    public static final int text_next = 0x7f090270;
    public static final int text_pray_next_time = 0x7f090271;
    public static final int text_pray_time = 0x7f090272;
    public static final int text_reminder_time = 0x7f090273;
    public static final int text_time = 0x7f090274;
    public static final int text_wait = 0x7f090275;
    public static final int textinput_counter = 0x7f090276;
    public static final int textinput_error = 0x7f090277;
    public static final int textinput_helper_text = 0x7f090278;
    public static final int theme = 0x7f090279;
    public static final int thursday = 0x7f09027a;
    public static final int tick = 0x7f09027b;
    public static final int time = 0x7f09027c;
    public static final int title = 0x7f09027d;
    public static final int titleDividerNoCustom = 0x7f09027e;
    /**
     * titleTv (0x7f09027f) comes before title_template (0x7f090280) because 'T' is below '_'.
     * titleDividerNoCustom precedes both since 'D' is below 'T'.
     */
    public static final int titleTv = 0x7f09027f;
    public static final int title_template = 0x7f090280;
    public static final int top = 0x7f090281;
    public static final int topPanel = 0x7f090282;
    public static final int top_up_desc = 0x7f090283;
    public static final int top_up_pricing = 0x7f090284;
    public static final int top_up_value = 0x7f090285;
    public static final int totalTime = 0x7f090286;
    public static final int touch_outside = 0x7f090287;
    /**
     * The five transition_ names run 0x7f090288 through 0x7f09028c.
     * transition_scene_layoutid_cache precedes transition_transform because 's' is below 't'.
     */
    public static final int transition_current_scene = 0x7f090288;
    public static final int transition_layout_save = 0x7f090289;
    public static final int transition_position = 0x7f09028a;
    public static final int transition_scene_layoutid_cache = 0x7f09028b;
    public static final int transition_transform = 0x7f09028c;
    public static final int tuesday = 0x7f09028d;
    /**
     * tvPlace (0x7f09028e) precedes tv_lastRead (0x7f09028f) because 'P' (0x50) is below '_'
     * (0x5F). It is a separate field from tvPlace-like names elsewhere, such as autoPlaceTv.
     */
    public static final int tvPlace = 0x7f09028e;
    public static final int tv_lastRead = 0x7f09028f;
    public static final int tv_prompt = 0x7f090290;
    public static final int unchecked = 0x7f090291;
    public static final int uniform = 0x7f090292;
    public static final int unknown = 0x7f090293;
    public static final int unlabeled = 0x7f090294;
    /**
     * up precedes the update_ names by the prefix rule. That run ends at update_title
     * (0x7f090299), and view_offset_helper follows at 0x7f09029b, a step of 2.
     */
    public static final int up = 0x7f090295;
    public static final int update_btn = 0x7f090296;
    public static final int update_img = 0x7f090297;
    public static final int update_subtitle = 0x7f090298;
    public static final int update_title = 0x7f090299;
    public static final int view_offset_helper = 0x7f09029b;
    public static final int visible = 0x7f09029c;
    public static final int volume_sb = 0x7f09029d;
    public static final int webView = 0x7f09029e;
    public static final int wednesday = 0x7f09029f;
    public static final int week = 0x7f0902a0;
    public static final int wide = 0x7f0902a1;
    /**
     * wide (0x7f0902a1) precedes widget_day (0x7f0902a2) since 'e' is below 'g'. wrap then follows
     * at 0x7f0902a4, two steps on.
     */
    public static final int widget_day = 0x7f0902a2;
    public static final int wrap = 0x7f0902a4;
    /**
     * wrap precedes wrap_content as its prefix, and their values, 0x7f0902a4 and 0x7f0902a5, are
     * adjacent.
     */
    public static final int wrap_content = 0x7f0902a5;
    /**
     * year holds the highest value, 0x7f0902a6, which is 678 above the shared base 0x7f090000 and
     * prints in decimal as 2131296934. A field added after it keeps the climbing order only if its
     * value is larger still.
     */
    public static final int year = 0x7f0902a6;
}
