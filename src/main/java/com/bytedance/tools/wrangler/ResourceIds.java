/*
 * Holds fixed integer identifiers in one nested holder class, with no methods and no state that
 * changes after class initialization. Most constants carry their value in the declaration, so the
 * Java compiler copies that value into every class that reads it. Eight are blank finals set in a
 * static initializer, so readers fetch them from the field at runtime. Callers read the static
 * fields directly, and nothing here has to be constructed or called in any order.
 */
package com.bytedance.tools.wrangler;

/**
 * Final and with no declared constructor, it serves only as a namespace; the implicit public
 * constructor still exists, but an instance would hold nothing.
 */
public final class ResourceIds {
    /**
     * Every value here is distinct, and the values rise in the order the fields are declared, from
     * 2131296320 at action0 to 2131297597 at wrap_content.
     */
    public static final class ViewIds {
        /**
         * Because this is a constant expression, changing the number means recompiling every class
         * that reads action0, since each of those classes holds its own inlined copy.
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
         * Values are not consecutive: action_mode_close_button is 2131296336 and action_text is
         * 2131296339, so one id cannot be derived from another by a fixed offset.
         */
        public static final int action_text = 2131296339;
        public static final int actions = 2131296341;
        public static final int activity_chooser_view_content = 2131296342;
        public static final int add = 2131296343;
        public static final int alertTitle = 2131296363;
        public static final int async = 2131296371;
        public static final int blocking = 2131296396;
        public static final int buttonPanel = 2131296435;
        public static final int cancel_action = 2131296444;
        public static final int checkbox = 2131296463;
        public static final int chronometer = 2131296468;
        public static final int contentPanel = 2131296496;
        public static final int custom = 2131296514;
        public static final int customPanel = 2131296515;
        public static final int decor_content_parent = 2131296522;
        public static final int default_activity_button = 2131296525;
        public static final int edit_query = 2131296582;
        public static final int end_padder = 2131296587;
        public static final int expand_activities_button = 2131296605;
        public static final int expanded_menu = 2131296606;
        public static final int forever = 2131296671;
        public static final int home = 2131296702;
        public static final int icon = 2131296711;
        public static final int icon_group = 2131296718;
        public static final int image = 2131296721;
        public static final int info = 2131296736;
        public static final int italic = 2131296764;
        public static final int item_touch_helper_previous_elevation = 2131296780;
        public static final int line1 = 2131296837;
        public static final int line3 = 2131296838;
        public static final int listMode = 2131296850;
        public static final int list_item = 2131296852;
        public static final int media_actions = 2131296892;
        public static final int message = 2131296901;
        public static final int multiply = 2131296937;
        public static final int none = 2131296946;
        public static final int normal = 2131296947;
        public static final int notification_background = 2131296950;
        public static final int notification_main_column = 2131296951;
        public static final int notification_main_column_container = 2131296952;
        public static final int parentPanel = 2131296967;
        public static final int progress_circular = 2131297010;
        public static final int progress_horizontal = 2131297012;
        public static final int radio = 2131297026;
        public static final int right_icon = 2131297056;
        public static final int right_side = 2131297060;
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
        public static final int shortcut = 2131297143;
        public static final int spacer = 2131297162;
        public static final int split_action_bar = 2131297165;
        public static final int src_atop = 2131297168;
        public static final int src_in = 2131297169;
        public static final int src_over = 2131297170;
        public static final int status_bar_latest_event_content = 2131297194;
        public static final int submenuarrow = 2131297201;
        public static final int submit_area = 2131297202;
        public static final int tabMode = 2131297210;
        public static final int text = 2131297359;
        public static final int text2 = 2131297361;
        public static final int textSpacerNoButtons = 2131297363;
        public static final int textSpacerNoTitle = 2131297364;
        public static final int time = 2131297383;
        public static final int title = 2131297391;
        public static final int titleDividerNoCustom = 2131297394;
        public static final int title_template = 2131297404;
        public static final int topPanel = 2131297412;
        /**
         * Blank final with no initializer, so Java requires exactly one assignment to it in the
         * static block below; leaving that assignment out or repeating it fails to compile.
         */
        public static final int uetool_xml;
        public static final int uniform = 2131297522;
        public static final int up = 2131297526;
        /**
         * This group and uetool_xml are the only fields left as blank finals, so their values come
         * from the static block rather than being inlined into callers.
         */
        public static final int wrangler_drawable_tag_id;
        public static final int wrangler_findviewbyId_tag_id;
        public static final int wrangler_onclick_tag_id;
        public static final int wrangler_ontouch_tag_id;
        public static final int wrangler_viewholder_adapter_tag_id;
        public static final int wrangler_viewholder_tag_id;
        public static final int wrangler_xml_tag_id;
        /**
         * Declared last and holding the largest value, 2131297597, which is two above 2131297595,
         * the highest value the static block assigns.
         */
        public static final int wrap_content = 2131297597;

        // Assigned at class initialization, so callers read them at runtime instead of inlining
        static {
            // 2131297488 falls between topPanel (2131297412) and uniform (2131297522), matching
            // where uetool_xml is declared, so the ascending order holds across both kinds of
            // field.
            uetool_xml = 2131297488;
            // The seven wrangler ids run consecutively from 2131297589 to 2131297595, in the same
            // order as their declarations; for example, wrangler_ontouch_tag_id is the fourth, so
            // 2131297589 + 3 = 2131297592.
            wrangler_drawable_tag_id = 2131297589;
            wrangler_findviewbyId_tag_id = 2131297590;
            wrangler_onclick_tag_id = 2131297591;
            wrangler_ontouch_tag_id = 2131297592;
            wrangler_viewholder_adapter_tag_id = 2131297593;
            wrangler_viewholder_tag_id = 2131297594;
            // Reading any of these eight fields triggers ViewIds initialization, and so runs this
            // block first, whereas reading an inlined constant does not load the class at all.
            wrangler_xml_tag_id = 2131297595;
        }
    }
}
