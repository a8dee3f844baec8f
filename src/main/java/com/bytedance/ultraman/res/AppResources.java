/*
 * Groups integer ids for strings, layouts and views into nested holder classes. StringIds writes
 * out fixed numbers. LayoutIds, ViewIds and AppStrings copy their values from the debug package's
 * R classes, so they follow whatever that package defines.
 */
package com.bytedance.ultraman.res;

public final class AppResources {
    /**
     * Every field except app_name is initialized with a literal, which makes it a compile-time
     * constant that Java copies into each caller at build time. A change here only takes effect
     * after callers are recompiled.
     */
    public static final class StringIds {
        /**
         * Values run consecutively from 2131755008 here to 2131755045 at
         * abc_toolbar_collapse_description, one per field in declaration order.
         */
        public static final int REQUEST_PERMISSION_DENIED_DESCRIPTION = 2131755008;
        public static final int REQUEST_PERMISSION_DESCRIPT_CALENDAR = 2131755009;
        public static final int REQUEST_PERMISSION_DESCRIPT_CAMERA = 2131755010;
        public static final int REQUEST_PERMISSION_DESCRIPT_CONTACT = 2131755011;
        public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE = 2131755012;
        public static final int REQUEST_PERMISSION_DESCRIPT_EXTERNAL_STORAGE_SPACE = 2131755013;
        public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION = 2131755014;
        public static final int REQUEST_PERMISSION_DESCRIPT_LOCATION_INFO = 2131755015;
        public static final int REQUEST_PERMISSION_DESCRIPT_READ_PHONE_STATE = 2131755016;
        public static final int REQUEST_PERMISSION_DESCRIPT_RECORD_AUDIO = 2131755017;
        public static final int REQUEST_PERMISSION_DESCRIPT_SMS = 2131755018;
        public static final int abc_action_bar_home_description = 2131755019;
        public static final int abc_action_bar_up_description = 2131755020;
        public static final int abc_action_menu_overflow_description = 2131755021;
        public static final int abc_action_mode_done = 2131755022;
        public static final int abc_activity_chooser_view_see_all = 2131755023;
        public static final int abc_activitychooserview_choose_application = 2131755024;
        public static final int abc_capital_off = 2131755025;
        public static final int abc_capital_on = 2131755026;
        public static final int abc_menu_alt_shortcut_label = 2131755027;
        public static final int abc_menu_ctrl_shortcut_label = 2131755028;
        public static final int abc_menu_delete_shortcut_label = 2131755029;
        public static final int abc_menu_enter_shortcut_label = 2131755030;
        public static final int abc_menu_function_shortcut_label = 2131755031;
        public static final int abc_menu_meta_shortcut_label = 2131755032;
        public static final int abc_menu_shift_shortcut_label = 2131755033;
        public static final int abc_menu_space_shortcut_label = 2131755034;
        public static final int abc_menu_sym_shortcut_label = 2131755035;
        public static final int abc_prepend_shortcut_label = 2131755036;
        public static final int abc_search_hint = 2131755037;
        public static final int abc_searchview_description_clear = 2131755038;
        public static final int abc_searchview_description_query = 2131755039;
        public static final int abc_searchview_description_search = 2131755040;
        public static final int abc_searchview_description_submit = 2131755041;
        public static final int abc_searchview_description_voice = 2131755042;
        public static final int abc_shareactionprovider_share_with = 2131755043;
        public static final int abc_shareactionprovider_share_with_application = 2131755044;
        public static final int abc_toolbar_collapse_description = 2131755045;
        /**
         * app_name has no initializer, so it is not a constant expression. Readers fetch it at run
         * time, which first runs the static block below and its assignment.
         */
        public static final int app_name;
        /**
         * From here on the values still rise with each field but skip numbers; for example, they
         * jump from 2131755142 to 2131755186 between cancel and confirm.
         */
        public static final int cancel = 2131755142;
        public static final int confirm = 2131755186;
        public static final int hours_ago = 2131755253;
        public static final int just_now = 2131755265;
        public static final int minutes_ago = 2131755389;
        public static final int permission_camera_tip = 2131755437;
        public static final int permission_cancel = 2131755438;
        public static final int permission_contacts_tip = 2131755439;
        public static final int permission_device_id_tip = 2131755440;
        public static final int permission_go_to_settings = 2131755441;
        public static final int permission_location_tip = 2131755442;
        public static final int permission_microphone_tip = 2131755443;
        public static final int permission_multi_tip = 2131755444;
        public static final int permission_pre_tip_device_id = 2131755445;
        public static final int permission_pre_tip_location = 2131755446;
        public static final int permission_pre_title = 2131755447;
        /**
         * permission_request skips one number after permission_pre_title, the only break inside
         * the permission_ run.
         */
        public static final int permission_request = 2131755449;
        public static final int permission_storage_tip = 2131755450;
        public static final int search_menu_title = 2131755489;
        public static final int status_bar_notification_info_overflow = 2131755545;

        static {
            // As a blank final, app_name must be assigned exactly once here, and removing this
            // line makes the class fail to compile.
            app_name = 2131755121;
        }
    }
    /**
     * Each field takes the layout id of the same name from com.bytedance.ultraman.debug.R.layout,
     * so both names always give the same number.
     */
    public static final class LayoutIds {
        public static final int debug_account_test_activity = com.bytedance.ultraman.debug.R.layout.debug_account_test_activity;
        public static final int debug_dialog_info = com.bytedance.ultraman.debug.R.layout.debug_dialog_info;
        public static final int debug_dialog_input = com.bytedance.ultraman.debug.R.layout.debug_dialog_input;
        public static final int debug_dialog_spinner = com.bytedance.ultraman.debug.R.layout.debug_dialog_spinner;
        public static final int debug_fragment_test_settings = com.bytedance.ultraman.debug.R.layout.debug_fragment_test_settings;
        public static final int localtest_main = com.bytedance.ultraman.debug.R.layout.localtest_main;
    }

    /**
     * Same aliasing as LayoutIds, here for view ids from the debug package's R.id.
     */
    public static final class ViewIds {
        public static final int accountTestRootView = com.bytedance.ultraman.debug.R.id.accountTestRootView;
        public static final int back = com.bytedance.ultraman.debug.R.id.back;
        public static final int input = com.bytedance.ultraman.debug.R.id.input;
        public static final int introduction = com.bytedance.ultraman.debug.R.id.introduction;
        public static final int list = com.bytedance.ultraman.debug.R.id.list;
        public static final int owner = com.bytedance.ultraman.debug.R.id.owner;
        public static final int save = com.bytedance.ultraman.debug.R.id.save;
        public static final int search_edit = com.bytedance.ultraman.debug.R.id.search_edit;
        public static final int spinner_list = com.bytedance.ultraman.debug.R.id.spinner_list;
        public static final int status = com.bytedance.ultraman.debug.R.id.status;
        public static final int switcher = com.bytedance.ultraman.debug.R.id.switcher;
        public static final int tab_layout = com.bytedance.ultraman.debug.R.id.tab_layout;
        public static final int title = com.bytedance.ultraman.debug.R.id.title;
        public static final int view_pager = com.bytedance.ultraman.debug.R.id.view_pager;
    }

    /**
     * A string id taken from the debug package's R.string, unlike StringIds, whose numbers are
     * written out.
     */
    public static final class AppStrings {
        public static final int account_open_test = com.bytedance.ultraman.debug.R.string.account_open_test;
    }
}
