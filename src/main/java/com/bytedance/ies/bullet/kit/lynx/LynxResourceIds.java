/*
 * Holds a fixed table of named int constants, grouped in the nested ViewIds class, that other code
 * reads by field name; nothing here computes anything or keeps mutable state. Every value is a
 * positive int from 2131296320 to 2131297597. The values are declared in strictly ascending order,
 * no two names share a value, and the sequence has gaps. Every field except bullet_lynx_view_tag
 * is a constant variable, so Java copies its value into the reading code at compile time.
 * bullet_lynx_view_tag is assigned in a static initializer instead, so it is read from ViewIds at
 * run time.
 */
package com.bytedance.ies.bullet.kit.lynx;

/**
 * Final, so the table cannot be extended by subclassing; callers reach the constants through the
 * static nested class, not through an instance.
 */
public final class LynxResourceIds {
    /**
     * Public and empty, so instances can be created, but they carry no state because every useful
     * member is static.
     */
    public LynxResourceIds() {
    }

    /**
     * Static nested class, so its constants need no LynxResourceIds instance. When adding a name
     * here, give it a distinct value to keep the one-to-one link between each value and its name.
     */
    public static final class ViewIds {
        /**
         * Lowest value in the table. Because it is a constant variable, code compiled against it
         * keeps 2131296320 even if this line changes, until that code is itself recompiled.
         */
        public static final int action0 = 2131296320;
        public static final int action_bar = 2131296321;
        public static final int action_bar_activity_content = 2131296322;
        public static final int action_bar_container = 2131296323;
        public static final int action_bar_root = 2131296324;
        public static final int action_bar_spinner = 2131296325;
        public static final int action_bar_subtitle = 2131296326;
        public static final int action_bar_title = 2131296327;
        public static final int action_container = 2131296328;
        public static final int action_context_bar = 2131296329;
        public static final int action_divider = 2131296330;
        public static final int action_image = 2131296331;
        public static final int action_menu_divider = 2131296332;
        public static final int action_menu_presenter = 2131296333;
        public static final int action_mode_bar = 2131296334;
        public static final int action_mode_bar_stub = 2131296335;
        public static final int action_mode_close_button = 2131296336;
        /**
         * The values jump from 2131296336 to 2131296339 here, so no name in this class has the
         * value 2131296337 or 2131296338.
         */
        public static final int action_text = 2131296339;
        public static final int actions = 2131296341;
        public static final int activity_chooser_view_content = 2131296342;
        public static final int add = 2131296343;
        public static final int alertTitle = 2131296363;
        public static final int always = 2131296366;
        public static final int async = 2131296371;
        public static final int beginning = 2131296388;
        public static final int blocking = 2131296396;
        public static final int bottom = 2131296400;
        public static final int btn_refresh = 2131296420;
        public static final int bullet_container = 2131296423;
        public static final int bullet_container_view = 2131296424;
        public static final int bullet_fullscreen_video_container = 2131296426;
        /**
         * Blank final with no initializer on this line; Java requires the static block below to
         * assign it exactly once. Since it is not a constant variable, it cannot be a case label
         * in a switch, unlike the fields around it.
         */
        public static final int bullet_lynx_view_tag;
        public static final int button1 = 2131296432;
        public static final int button2 = 2131296433;
        public static final int button3 = 2131296434;
        public static final int buttonPanel = 2131296435;
        public static final int cancel_action = 2131296444;
        public static final int checkbox = 2131296463;
        public static final int chronometer = 2131296468;
        public static final int collapseActionView = 2131296479;
        public static final int content = 2131296493;
        public static final int contentPanel = 2131296496;
        public static final int custom = 2131296514;
        public static final int customPanel = 2131296515;
        public static final int debug_bullet_tag = 2131296521;
        public static final int decor_content_parent = 2131296522;
        public static final int default_activity_button = 2131296525;
        public static final int disableHome = 2131296550;
        public static final int edit_query = 2131296582;
        public static final int end = 2131296585;
        public static final int end_padder = 2131296587;
        public static final int error_icon = 2131296597;
        public static final int expand_activities_button = 2131296605;
        public static final int expanded_menu = 2131296606;
        public static final int forever = 2131296671;
        public static final int fullscreen = 2131296679;
        public static final int group_divider = 2131296688;
        public static final int home = 2131296702;
        public static final int homeAsUp = 2131296703;
        public static final int icon = 2131296711;
        public static final int icon_group = 2131296718;
        public static final int ifRoom = 2131296720;
        public static final int image = 2131296721;
        public static final int immersion_navigation_bar_view = 2131296730;
        public static final int immersion_status_bar_view = 2131296731;
        public static final int indicator_icon = 2131296732;
        public static final int indicator_new = 2131296733;
        public static final int indicator_number = 2131296734;
        public static final int indicator_title = 2131296735;
        public static final int info = 2131296736;
        public static final int italic = 2131296764;
        public static final int item_touch_helper_previous_elevation = 2131296780;
        public static final int iv_back = 2131296781;
        public static final int iv_close_all = 2131296784;
        public static final int iv_more = 2131296791;
        public static final int iv_report = 2131296795;
        public static final int iv_share = 2131296798;
        public static final int left = 2131296820;
        public static final int leftSpacer = 2131296825;
        public static final int line1 = 2131296837;
        public static final int line3 = 2131296838;
        public static final int listMode = 2131296850;
        public static final int list_item = 2131296852;
        public static final int margin = 2131296889;
        public static final int media_actions = 2131296892;
        public static final int message = 2131296901;
        public static final int middle = 2131296902;
        public static final int multiply = 2131296937;
        public static final int never = 2131296942;
        public static final int none = 2131296946;
        public static final int normal = 2131296947;
        public static final int notification_background = 2131296950;
        public static final int notification_main_column = 2131296951;
        public static final int notification_main_column_container = 2131296952;
        public static final int once = 2131296957;
        public static final int parentPanel = 2131296967;
        /**
         * The values cross from 2131296967 to 2131297010 here, a step of 43 with no name in
         * between.
         */
        public static final int progress_circular = 2131297010;
        public static final int progress_horizontal = 2131297012;
        public static final int radio = 2131297026;
        public static final int realtabcontent = 2131297029;
        public static final int repeat = 2131297037;
        public static final int right = 2131297044;
        public static final int rightSpacer = 2131297049;
        public static final int right_icon = 2131297056;
        public static final int right_side = 2131297060;
        public static final int root_layout = 2131297082;
        public static final int screen = 2131297098;
        public static final int scrollIndicatorDown = 2131297101;
        public static final int scrollIndicatorUp = 2131297102;
        public static final int scrollView = 2131297103;
        public static final int search_badge = 2131297110;
        public static final int search_bar = 2131297111;
        public static final int search_button = 2131297113;
        public static final int search_close_btn = 2131297114;
        public static final int search_edit_frame = 2131297116;
        public static final int search_go_btn = 2131297117;
        public static final int search_mag_icon = 2131297118;
        public static final int search_plate = 2131297119;
        public static final int search_src_text = 2131297120;
        public static final int search_voice_btn = 2131297121;
        public static final int select_dialog_listview = 2131297126;
        public static final int selected_view = 2131297133;
        public static final int shortcut = 2131297143;
        public static final int showCustom = 2131297144;
        public static final int showHome = 2131297145;
        public static final int showTitle = 2131297146;
        public static final int spacer = 2131297162;
        public static final int split_action_bar = 2131297165;
        public static final int src_atop = 2131297168;
        public static final int src_in = 2131297169;
        public static final int src_over = 2131297170;
        public static final int start = 2131297183;
        public static final int status_bar_latest_event_content = 2131297194;
        public static final int status_error = 2131297195;
        public static final int submenuarrow = 2131297201;
        public static final int submit_area = 2131297202;
        public static final int tabMode = 2131297210;
        public static final int tag_transition_group = 2131297232;
        public static final int tag_unhandled_key_event_manager = 2131297233;
        public static final int tag_unhandled_key_listeners = 2131297234;
        /**
         * The step from tag_unhandled_key_listeners (2131297234) to this value (2131297359) is
         * 125, the largest between neighbours in the table.
         */
        public static final int text = 2131297359;
        public static final int text1 = 2131297360;
        public static final int text2 = 2131297361;
        public static final int textSpacerNoButtons = 2131297363;
        public static final int textSpacerNoTitle = 2131297364;
        public static final int time = 2131297383;
        public static final int title = 2131297391;
        public static final int titleDivider = 2131297393;
        public static final int titleDividerNoCustom = 2131297394;
        public static final int titleDividerTop = 2131297395;
        public static final int title_bar_container = 2131297399;
        public static final int title_bar_right_layout = 2131297401;
        public static final int title_template = 2131297404;
        public static final int titlebar_root_view = 2131297408;
        public static final int top = 2131297410;
        public static final int topPanel = 2131297412;
        public static final int tv_title = 2131297477;
        public static final int uniform = 2131297522;
        public static final int up = 2131297526;
        public static final int useLogo = 2131297552;
        public static final int withText = 2131297588;
        /**
         * Highest value. Its distance from action0 is 1277, so the range holds 1278 values, and
         * the 162 declared names cover only a small share of them.
         */
        public static final int wrap_content = 2131297597;

        static {
            // Runs once, when ViewIds is initialized, for example on the first read of this
            // non-constant field. Reading a constant variable such as action0 from other code does
            // not trigger this block, because that value is already copied into the reader. The
            // value 2131296427 sits between bullet_fullscreen_video_container and button1, so the
            // ascending order holds.
            bullet_lynx_view_tag = 2131296427;
        }

        /**
         * Public empty constructor; an instance holds nothing because every field is static.
         */
        public ViewIds() {
        }
    }
}
