/*
 * Holds integer identifiers for views, one public static final int per name, for code that finds
 * or tags views by id. Every value has the upper 16 bits 0x7f09, and the names run in ASCII order,
 * with uppercase before lowercase; the values grow along that order. Most fields are set at their
 * declaration and are compile-time constants that javac copies into each class that reads them.
 * The rest are blank finals filled in by the static block at the end. There are no methods and no
 * mutable state, and no call order is needed.
 */
package app.ids;

/**
 * Provides identifiers for views in an Android layout file
 */
public final class ViewIds {
  /**
   * A field initialized here with a constant expression is a compile-time constant. javac copies
   * the number into every class that reads it, so if a value here changes, those classes keep the
   * old number until they are recompiled. Such fields can serve as switch case labels and as
   * annotation values. Reading one from another class does not trigger initialization of this
   * class, because the number is already in the reader's bytecode.
   */
  public static final int BOTTOM_END = 0x7f090001;
  public static final int BOTTOM_START = 0x7f090002;
  /**
   * The names sort in ASCII order, which puts every uppercase letter ahead of every lowercase one.
   * That is why BOTTOM_START (0x7f090002) comes before BaseQuickAdapter_databinding_support
   * (0x7f090003): the second characters are 'O' (0x4F) and 'a' (0x61), so the all-caps name sorts
   * first. Placing a new name where this order does not put it would break the pattern of values
   * rising down the list, which readers use to spot a misplaced id.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;
  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;
  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;
  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;
  /**
   * Java names are case-sensitive, so CENTER here and center further down are separate fields with
   * different values (0x7f090007 and 0x7f0900aa). Picking the wrong case still compiles but yields
   * a different id, and nothing at compile time catches it.
   */
  public static final int CENTER = 0x7f090007;
  public static final int CENTER_CROP = 0x7f090008;
  public static final int CENTER_INSIDE = 0x7f090009;
  /**
   * The values are not contiguous. No field here holds 0x7f09000a, although it lies between
   * CENTER_INSIDE and FIT_CENTER, and FIT_XY (0x7f09000e) is followed by MATRIX (0x7f090010). An
   * id therefore can't be computed by adding an offset to another id; each view needs its own
   * named field.
   */
  public static final int FIT_CENTER = 0x7f09000b;
  public static final int FIT_END = 0x7f09000c;
  public static final int FIT_START = 0x7f09000d;
  public static final int FIT_XY = 0x7f09000e;
  public static final int MATRIX = 0x7f090010;
  public static final int TOP_END = 0x7f090014;
  public static final int TOP_START = 0x7f090015;
  public static final int accessibility_action_clickable_span = 0x7f090016;
  public static final int accessibility_custom_action_0 = 0x7f090017;
  public static final int accessibility_custom_action_1 = 0x7f090018;
  /**
   * Numbered suffixes also sort as text rather than as numbers. So _1 (0x7f090018) is followed by
   * _10 through _19, and _2 comes only after them, at 0x7f090023. The value for suffix n is
   * therefore not the _0 value plus n: for _2, 0x7f090023 minus 0x7f090017 is 0x0c, which is 12,
   * not 2. A loop that indexes these actions must keep an explicit table of the fields rather than
   * add to a base.
   */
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
  public static final int accessibility_custom_action_3 = 0x7f09002e;
  public static final int accessibility_custom_action_30 = 0x7f09002f;
  public static final int accessibility_custom_action_31 = 0x7f090030;
  public static final int accessibility_custom_action_4 = 0x7f090031;
  public static final int accessibility_custom_action_5 = 0x7f090032;
  public static final int accessibility_custom_action_6 = 0x7f090033;
  public static final int accessibility_custom_action_7 = 0x7f090034;
  public static final int accessibility_custom_action_8 = 0x7f090035;
  public static final int accessibility_custom_action_9 = 0x7f090036;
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
  public static final int action_text = 0x7f090047;
  public static final int actions = 0x7f090048;
  public static final int activity_chooser_view_content = 0x7f090049;
  public static final int ad_banner_place_holder = 0x7f09004a;
  public static final int add = 0x7f09004c;
  public static final int adhan_play = 0x7f09004d;
  public static final int adhan_sound_icon = 0x7f09004e;
  public static final int adhan_sound_tick = 0x7f09004f;
  public static final int adhan_sound_title = 0x7f090050;
  public static final int adjust_height = 0x7f090051;
  public static final int adjust_width = 0x7f090052;
  public static final int alertTitle = 0x7f090053;
  /**
   * annoSwitch is the first blank final. It has no initializer here and gets 0x7f090059 in the
   * static block. Its value still fits the sorted sequence, between alertTitle (0x7f090053) and
   * appbar (0x7f09005a). Unlike those neighbours, it can't be a switch case label or an annotation
   * value, and other classes read it from this class at run time instead of holding a copy.
   */
  public static final int annoSwitch;
  public static final int appbar = 0x7f09005a;
  public static final int async = 0x7f09005b;
  public static final int auto = 0x7f09005c;
  public static final int automatic = 0x7f09005e;
  public static final int background;
  public static final int balanceTv = 0x7f090066;
  public static final int banner = 0x7f090067;
  /**
   * From here on, constants and blank finals are mixed within one alphabetical run, so a field's
   * position does not tell which kind it is. base_quran_item_arabic_tv (0x7f090069) is assigned in
   * the static block, while base_quran_item_buttons just after it (0x7f09006a) is a constant.
   * Check the declaration before using a field where a constant expression is required.
   */
  public static final int base_quran_item_arabic_tv;
  public static final int base_quran_item_buttons = 0x7f09006a;
  public static final int base_quran_item_fav;
  public static final int base_quran_item_loading = 0x7f09006c;
  public static final int base_quran_item_note;
  public static final int base_quran_item_note_tv;
  public static final int base_quran_item_play;
  public static final int base_quran_item_play_tv;
  public static final int base_quran_item_read_tv;
  public static final int base_quran_item_romaji_tv;
  public static final int base_quran_item_share;
  public static final int base_quran_item_tick;
  public static final int base_quran_item_translation_tv;
  public static final int bcg_quran = 0x7f090076;
  public static final int blocking = 0x7f090078;
  public static final int blury;
  public static final int bottom = 0x7f09007a;
  public static final int bottomBar = 0x7f09007b;
  public static final int bottom_menu_brightness_pb;
  public static final int bottom_menu_close_btn;
  public static final int bottom_menu_group;
  public static final int bottom_menu_icon_group;
  public static final int bottom_menu_text_size_pb;
  public static final int box_count = 0x7f090084;
  public static final int browser_actions_header_text = 0x7f090085;
  public static final int browser_actions_menu_item_icon = 0x7f090086;
  public static final int browser_actions_menu_item_text = 0x7f090087;
  public static final int browser_actions_menu_items = 0x7f090088;
  public static final int browser_actions_menu_view = 0x7f090089;
  public static final int btn_annotation;
  public static final int btn_balance = 0x7f09008b;
  public static final int btn_cancel = 0x7f09008c;
  public static final int btn_close;
  public static final int btn_contribute = 0x7f09008e;
  public static final int btn_loop;
  public static final int btn_next;
  public static final int btn_ok = 0x7f090096;
  public static final int btn_play;
  public static final int btn_previous;
  public static final int btn_reciters;
  public static final int btn_refresh = 0x7f09009d;
  public static final int btn_report = 0x7f09009f;
  public static final int btn_secondary = 0x7f0900a0;
  public static final int btn_select = 0x7f0900a1;
  public static final int btn_share = 0x7f0900a3;
  public static final int btn_top_up = 0x7f0900a4;
  public static final int button = 0x7f0900a6;
  public static final int buttonPanel = 0x7f0900a7;
  public static final int cancel_btn = 0x7f0900a8;
  public static final int cancel_button = 0x7f0900a9;
  public static final int center = 0x7f0900aa;
  public static final int checkbox = 0x7f0900ae;
  public static final int checked = 0x7f0900af;
  public static final int chip = 0x7f0900b0;
  public static final int chip_group = 0x7f0900b1;
  public static final int chronometer = 0x7f0900b2;
  public static final int clamp = 0x7f0900b3;
  public static final int clear_text = 0x7f0900b4;
  public static final int clock = 0x7f0900b7;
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
  public static final int currentTime;
  public static final int custom = 0x7f0900d3;
  public static final int customPanel = 0x7f0900d4;
  public static final int cut = 0x7f0900d5;
  public static final int dark = 0x7f0900d6;
  public static final int date;
  public static final int date_picker_actions = 0x7f0900d8;
  public static final int decor_content_parent = 0x7f0900db;
  public static final int default_activity_button = 0x7f0900dd;
  public static final int design_bottom_sheet = 0x7f0900e0;
  public static final int design_menu_item_action_area = 0x7f0900e1;
  public static final int design_menu_item_action_area_stub = 0x7f0900e2;
  public static final int design_menu_item_text = 0x7f0900e3;
  public static final int design_navigation_view = 0x7f0900e4;
  public static final int dialog_button = 0x7f0900e5;
  public static final int display_always = 0x7f0900e9;
  public static final int drawer;
  public static final int dropdown_menu = 0x7f0900ee;
  public static final int edit_query = 0x7f0900ef;
  public static final int end = 0x7f0900f0;
  public static final int error_container = 0x7f0900f3;
  public static final int expand_activities_button = 0x7f0900f5;
  public static final int expanded_menu = 0x7f0900f6;
  public static final int fAb;
  public static final int fade = 0x7f0900f8;
  public static final int fill = 0x7f0900f9;
  public static final int filled = 0x7f0900fc;
  public static final int filter_chip = 0x7f0900fd;
  public static final int fixed = 0x7f0900ff;
  public static final int forever = 0x7f090104;
  public static final int ghost_view = 0x7f090106;
  public static final int gone = 0x7f090107;
  public static final int group_divider = 0x7f090108;
  public static final int hierarchy = 0x7f09010b;
  public static final int home = 0x7f09010c;
  public static final int home_group = 0x7f09010e;
  public static final int icon;
  public static final int icon_group = 0x7f090112;
  public static final int icon_only = 0x7f090115;
  public static final int icon_sound = 0x7f090117;
  public static final int image = 0x7f090119;
  public static final int info = 0x7f09011a;
  public static final int inline = 0x7f09011b;
  public static final int input_code = 0x7f09011c;
  public static final int invisible = 0x7f09011d;
  public static final int isexpand = 0x7f09011e;
  public static final int italic = 0x7f09011f;
  public static final int item_bottom_menu_icon;
  public static final int item_bottom_menu_label;
  public static final int item_touch_helper_previous_elevation = 0x7f090122;
  public static final int labeled = 0x7f090123;
  public static final int large = 0x7f090125;
  public static final int largeLabel = 0x7f090126;
  public static final int lastRead;
  public static final int left = 0x7f09012c;
  public static final int light = 0x7f09012d;
  public static final int line1 = 0x7f09012e;
  public static final int line3 = 0x7f09012f;
  public static final int link_et = 0x7f090132;
  public static final int listMode = 0x7f090133;
  public static final int list_item = 0x7f090135;
  public static final int load_failure_view;
  public static final int load_more_load_end_view = 0x7f090137;
  public static final int load_more_load_fail_view = 0x7f090138;
  public static final int load_more_loading_view = 0x7f090139;
  public static final int loadingLyt = 0x7f09013a;
  public static final int loading_progress = 0x7f09013b;
  public static final int loading_text = 0x7f09013c;
  public static final int loading_view = 0x7f09013d;
  public static final int masked = 0x7f090140;
  /**
   * The md names show how the underscore sorts. '_' is 0x5F, which places it after the uppercase
   * 'A', 'C' and 'M'. So mdActiveViewPosition, mdContent and mdMenu (0x7f090142 to 0x7f090144)
   * come before md__content at 0x7f090145. mdMenu sits in the middle of that run but is a blank
   * final, unlike the fields on either side.
   */
  public static final int mdActiveViewPosition = 0x7f090142;
  public static final int mdContent = 0x7f090143;
  public static final int mdMenu;
  public static final int md__content = 0x7f090145;
  public static final int md__drawer = 0x7f090146;
  public static final int md__menu = 0x7f090147;
  public static final int md__translationX = 0x7f090148;
  public static final int md__translationY = 0x7f090149;
  public static final int menu = 0x7f09014e;
  public static final int message = 0x7f09014f;
  public static final int messenger_send_button = 0x7f090150;
  public static final int mini = 0x7f090152;
  public static final int mirror = 0x7f090153;
  public static final int month_grid = 0x7f090159;
  public static final int month_navigation_bar = 0x7f09015a;
  public static final int month_navigation_fragment_toggle = 0x7f09015b;
  public static final int month_navigation_next = 0x7f09015c;
  public static final int month_navigation_previous = 0x7f09015d;
  public static final int month_title = 0x7f09015e;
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
  public static final int navigation_header_container = 0x7f09017e;
  public static final int negative_btn = 0x7f09017f;
  public static final int never_display = 0x7f090181;
  public static final int none = 0x7f090184;
  public static final int normal = 0x7f090185;
  public static final int nothing = 0x7f090186;
  public static final int nothing_container = 0x7f090187;
  public static final int nothing_image_icon = 0x7f090188;
  public static final int nothing_text_label = 0x7f090189;
  public static final int notification_background = 0x7f09018a;
  public static final int notification_main_column = 0x7f09018b;
  public static final int notification_main_column_container = 0x7f09018c;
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
  public static final int picker_chapter;
  public static final int picker_verse;
  public static final int pin = 0x7f0901a4;
  public static final int player_placeholder;
  public static final int player_sub = 0x7f0901a6;
  public static final int player_title;
  public static final int positive_btn = 0x7f0901a9;
  public static final int pray_time_area = 0x7f0901ac;
  public static final int programmatic_viewpager = 0x7f0901c0;
  /**
   * progress (0x7f0901c1) and progressBar (0x7f0901c2) are blank finals, while progress_bar
   * (0x7f0901c3) is a constant. The three names differ only in case or underscore, but the ids are
   * distinct. A comparison against one will never match a view given another, so the exact
   * spelling matters when these are used together.
   */
  public static final int progress;
  public static final int progressBar;
  public static final int progress_bar = 0x7f0901c3;
  public static final int progress_circular = 0x7f0901c4;
  public static final int progress_horizontal = 0x7f0901c5;
  public static final int progress_sb;
  public static final int qiblat_base = 0x7f0901c7;
  public static final int qiblat_group = 0x7f0901cb;
  public static final int qiblat_pointer = 0x7f0901ce;
  public static final int quran = 0x7f0901d0;
  public static final int quranHolder;
  public static final int quran_buttons;
  public static final int quran_detail_item_chapter_tv = 0x7f0901d4;
  public static final int quran_detail_list;
  public static final int quran_head;
  public static final int quran_item_arabic;
  public static final int quran_item_contents = 0x7f0901d8;
  public static final int quran_item_english;
  public static final int quran_item_index;
  public static final int quran_item_latin;
  public static final int quran_list;
  public static final int quran_menu_next;
  public static final int quran_menu_play;
  public static final int quran_menu_prev;
  public static final int quran_menu_text;
  public static final int quran_menu_theme;
  public static final int quran_source = 0x7f0901e2;
  public static final int quran_status_fav;
  public static final int quran_status_note;
  public static final int quran_status_play;
  public static final int quran_status_tick;
  public static final int radio = 0x7f0901e9;
  public static final int recyclerView;
  public static final int release_next;
  public static final int release_previous;
  public static final int repeat = 0x7f0901ef;
  public static final int right = 0x7f0901f0;
  public static final int right_icon = 0x7f0901f1;
  public static final int right_side = 0x7f0901f2;
  public static final int rootView = 0x7f0901f3;
  public static final int rounded = 0x7f0901f4;
  public static final int row_code = 0x7f0901f5;
  public static final int save_image_matrix = 0x7f0901f7;
  public static final int save_non_transition_alpha = 0x7f0901f8;
  public static final int save_scale_type = 0x7f0901f9;
  public static final int scale = 0x7f0901fa;
  public static final int screen = 0x7f0901fb;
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
  public static final int search_mag_icon = 0x7f090208;
  public static final int search_plate = 0x7f090209;
  public static final int search_src_text = 0x7f09020a;
  public static final int search_voice_btn = 0x7f09020b;
  public static final int select_dialog_listview = 0x7f09020c;
  public static final int selected = 0x7f09020d;
  /**
   * The gap from selected (0x7f09020d) to share_fb (0x7f090231) leaves the 35 values from
   * 0x7f09020e to 0x7f090230 unused in this class. The number of fields therefore gives no way to
   * work out the largest id, and the ids can't be used as dense array indexes without a very
   * sparse array.
   */
  public static final int share_fb = 0x7f090231;
  public static final int share_icon_fb = 0x7f090232;
  public static final int share_icon_more = 0x7f090233;
  public static final int share_icon_whatsapp = 0x7f090234;
  public static final int share_ins = 0x7f090235;
  public static final int share_more = 0x7f090236;
  public static final int share_whatsapp = 0x7f090237;
  public static final int shortcut = 0x7f09023c;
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
  public static final int swipeRefreshLyt = 0x7f090255;
  public static final int tabMode = 0x7f090257;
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
   * text (0x7f090265) is a blank final, while text2 (0x7f090266) directly after it is a constant.
   * The two values differ by one only because no other name here sorts between them. No rule ties
   * text2 to text, so code must not derive one from the other.
   */
  public static final int text;
  public static final int text2 = 0x7f090266;
  public static final int textSpacerNoButtons = 0x7f090268;
  public static final int textSpacerNoTitle = 0x7f090269;
  public static final int text_input_end_icon = 0x7f09026b;
  public static final int text_input_start_icon = 0x7f09026c;
  public static final int text_later = 0x7f09026d;
  public static final int text_location = 0x7f09026e;
  public static final int text_loop;
  public static final int text_next = 0x7f090270;
  public static final int text_pray_time = 0x7f090272;
  public static final int text_wait = 0x7f090275;
  public static final int textinput_counter = 0x7f090276;
  public static final int textinput_error = 0x7f090277;
  public static final int textinput_helper_text = 0x7f090278;
  public static final int theme;
  public static final int tick;
  public static final int time = 0x7f09027c;
  /**
   * title, titleDividerNoCustom, titleTv and title_template hold 0x7f09027d to 0x7f090280 in
   * declaration order. Only titleDividerNoCustom and title_template are constants. A switch over
   * these ids can use those two as case labels, but title and titleTv have to be compared in if
   * statements.
   */
  public static final int title;
  public static final int titleDividerNoCustom = 0x7f09027e;
  public static final int titleTv;
  public static final int title_template = 0x7f090280;
  public static final int top = 0x7f090281;
  public static final int topPanel = 0x7f090282;
  public static final int top_up_desc = 0x7f090283;
  public static final int top_up_pricing = 0x7f090284;
  public static final int top_up_value = 0x7f090285;
  public static final int totalTime;
  public static final int touch_outside = 0x7f090287;
  public static final int transition_current_scene = 0x7f090288;
  public static final int transition_layout_save = 0x7f090289;
  public static final int transition_position = 0x7f09028a;
  public static final int transition_scene_layoutid_cache = 0x7f09028b;
  public static final int transition_transform = 0x7f09028c;
  public static final int tvPlace = 0x7f09028e;
  public static final int tv_lastRead;
  public static final int tv_prompt = 0x7f090290;
  public static final int unchecked = 0x7f090291;
  public static final int uniform = 0x7f090292;
  public static final int unknown = 0x7f090293;
  public static final int unlabeled = 0x7f090294;
  public static final int up = 0x7f090295;
  public static final int update_btn = 0x7f090296;
  public static final int update_img = 0x7f090297;
  public static final int update_subtitle = 0x7f090298;
  public static final int update_title = 0x7f090299;
  public static final int view_offset_helper = 0x7f09029b;
  public static final int visible = 0x7f09029c;
  public static final int volume_sb;
  public static final int webView = 0x7f09029e;
  public static final int wide = 0x7f0902a1;
  public static final int wrap = 0x7f0902a4;
  /**
   * wrap_content ends the declarations with 0x7f0902a5, the largest value in the class, because
   * its name sorts last. The static block assigns nothing above it; its highest value is volume_sb
   * at 0x7f09029d.
   */
  public static final int wrap_content = 0x7f0902a5;

  // These ids are assigned at class initialization, so they are not compile-time constants.
  static {
    // The compiler requires each blank final declared above to be definitely assigned exactly once
    // in this block. A missing assignment and a second assignment are both compile errors. The
    // block runs once, when the class is initialized on first active use, such as the first read
    // of one of these fields. A reader in another class therefore gets the assigned value, not the
    // int default of 0, before the read returns.
    annoSwitch = 0x7f090059;
    background = 0x7f090062;
    // The assignments follow the same alphabetical order as the declarations, so each value can be
    // checked against its neighbours above. For example, base_quran_item_arabic_tv gets
    // 0x7f090069, one below the constant base_quran_item_buttons at 0x7f09006a and above
    // bcg_quran's range. If a value here broke that order, two names would no longer line up with
    // their sorted positions.
    base_quran_item_arabic_tv = 0x7f090069;
    base_quran_item_fav = 0x7f09006b;
    base_quran_item_note = 0x7f09006d;
    base_quran_item_note_tv = 0x7f09006e;
    base_quran_item_play = 0x7f09006f;
    base_quran_item_play_tv = 0x7f090070;
    base_quran_item_read_tv = 0x7f090071;
    base_quran_item_romaji_tv = 0x7f090072;
    base_quran_item_share = 0x7f090073;
    base_quran_item_tick = 0x7f090074;
    base_quran_item_translation_tv = 0x7f090075;
    blury = 0x7f090079;
    bottom_menu_brightness_pb = 0x7f09007c;
    bottom_menu_close_btn = 0x7f09007d;
    bottom_menu_group = 0x7f09007e;
    bottom_menu_icon_group = 0x7f09007f;
    bottom_menu_text_size_pb = 0x7f090080;
    btn_annotation = 0x7f09008a;
    btn_close = 0x7f09008d;
    btn_loop = 0x7f090091;
    btn_next = 0x7f090095;
    btn_play = 0x7f090097;
    btn_previous = 0x7f090098;
    btn_reciters = 0x7f09009c;
    currentTime = 0x7f0900d2;
    date = 0x7f0900d7;
    drawer = 0x7f0900ed;
    // fAb is spelled exactly as declared above. Java's case-sensitivity means any other
    // capitalization names a different field or none at all.
    fAb = 0x7f0900f7;
    icon = 0x7f090111;
    item_bottom_menu_icon = 0x7f090120;
    item_bottom_menu_label = 0x7f090121;
    lastRead = 0x7f090127;
    load_failure_view = 0x7f090136;
    mdMenu = 0x7f090144;
    picker_chapter = 0x7f0901a1;
    picker_verse = 0x7f0901a2;
    player_placeholder = 0x7f0901a5;
    player_title = 0x7f0901a7;
    progress = 0x7f0901c1;
    progressBar = 0x7f0901c2;
    progress_sb = 0x7f0901c6;
    quranHolder = 0x7f0901d1;
    quran_buttons = 0x7f0901d2;
    quran_detail_list = 0x7f0901d5;
    quran_head = 0x7f0901d6;
    quran_item_arabic = 0x7f0901d7;
    quran_item_english = 0x7f0901d9;
    quran_item_index = 0x7f0901da;
    quran_item_latin = 0x7f0901db;
    quran_list = 0x7f0901dc;
    quran_menu_next = 0x7f0901dd;
    quran_menu_play = 0x7f0901de;
    quran_menu_prev = 0x7f0901df;
    quran_menu_text = 0x7f0901e0;
    quran_menu_theme = 0x7f0901e1;
    quran_status_fav = 0x7f0901e3;
    quran_status_note = 0x7f0901e4;
    quran_status_play = 0x7f0901e5;
    quran_status_tick = 0x7f0901e6;
    recyclerView = 0x7f0901eb;
    release_next = 0x7f0901ec;
    release_previous = 0x7f0901ed;
    // text receives 0x7f090265, one below the constant text2. It is still a blank final, so this
    // assignment and not the declaration decides its value; an edit must be made here.
    text = 0x7f090265;
    text_loop = 0x7f09026f;
    theme = 0x7f090279;
    tick = 0x7f09027b;
    title = 0x7f09027d;
    titleTv = 0x7f09027f;
    totalTime = 0x7f090286;
    tv_lastRead = 0x7f09028f;
    // volume_sb is the last assignment. Its value, 0x7f09029d, sits just below the constant
    // webView (0x7f09029e), which matches where the two names fall among the declarations and
    // confirms that the static block keeps the same sorted sequence to its end.
    volume_sb = 0x7f09029d;
  }
}
