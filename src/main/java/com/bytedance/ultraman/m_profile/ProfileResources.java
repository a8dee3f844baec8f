// Resource names of the profile screens, grouped as R groups them; every member is the app's R
// value of the same name (the profile code reads its resources through this holder).
package com.bytedance.ultraman.m_profile;

/**
 * Never instantiated. The private constructors here and in each holder leave only the static
 * fields to read.
 */
public final class ProfileResources {
    private ProfileResources() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int teen_profile_legacy_fade_in = R.anim.teen_profile_legacy_fade_in;
        public static final int teen_profile_legacy_fade_out = R.anim.teen_profile_legacy_fade_out;
    }

    public static final class color {
        private color() {
        }

        public static final int UikitSubscribeText = R.color.UikitSubscribeText;
        public static final int UikitSubscribedText = R.color.UikitSubscribedText;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_img_signin_defaultavatar = R.drawable.ic_img_signin_defaultavatar;
        public static final int ky_uikit_ic_default_avatar = R.drawable.ky_uikit_ic_default_avatar;
        public static final int ky_uikits_ic_back_black = R.drawable.ky_uikits_ic_back_black;
        public static final int teen_profile_subscribe_btn_bg = R.drawable.teen_profile_subscribe_btn_bg;
        public static final int teen_profile_subscribed_btn_bg = R.drawable.teen_profile_subscribed_btn_bg;
    }

    public static final class id {
        private id() {
        }

        public static final int authorTitleBackIv = R.id.authorTitleBackIv;
        public static final int authorTitleMoreIv = R.id.authorTitleMoreIv;
        public static final int authorTitleSubscribeTv = R.id.authorTitleSubscribeTv;
        public static final int authorTitleTv = R.id.authorTitleTv;
        public static final int bgView = R.id.bgView;
        public static final int fragment_container = R.id.fragment_container;
        public static final int frame_container = R.id.frame_container;
        public static final int listItemLeftTagSb = R.id.listItemLeftTagSb;
        public static final int listItemLeftTv = R.id.listItemLeftTv;
        public static final int listItemRightIv = R.id.listItemRightIv;
        public static final int listItemRightTv = R.id.listItemRightTv;
        public static final int recyclerView = R.id.recyclerView;
        public static final int root_view = R.id.root_view;
        public static final int statusView = R.id.statusView;
        public static final int titleBar = R.id.titleBar;
        public static final int user_avatar_detail = R.id.user_avatar_detail;
    }

    public static final class layout {
        private layout() {
        }

        public static final int ky_profile_author_aweme_item_layout = R.layout.ky_profile_author_aweme_item_layout;
        public static final int ky_profile_edit_list_item_layout = R.layout.ky_profile_edit_list_item_layout;
        public static final int teen_profile_activity_subscribe_list = R.layout.teen_profile_activity_subscribe_list;
        public static final int teen_profile_activity_teen_header_detail = R.layout.teen_profile_activity_teen_header_detail;
        public static final int teen_profile_author_title_bar_layout = R.layout.teen_profile_author_title_bar_layout;
        public static final int teen_profile_fragment_subscribe_list = R.layout.teen_profile_fragment_subscribe_list;
        public static final int teen_profile_item_subscribe_user = R.layout.teen_profile_item_subscribe_user;
    }

    public static final class string {
        private string() {
        }

        public static final int ky_uikit_cur_no_more = R.string.ky_uikit_cur_no_more;
        public static final int ky_uikit_dialog_cancel = R.string.ky_uikit_dialog_cancel;
        public static final int ky_uikit_dialog_confirm = R.string.ky_uikit_dialog_confirm;
        public static final int ky_uikit_network_unavailable = R.string.ky_uikit_network_unavailable;
        public static final int ky_uikit_profile_author_block = R.string.ky_uikit_profile_author_block;
        public static final int ky_uikit_profile_author_has_unblock = R.string.ky_uikit_profile_author_has_unblock;
        public static final int ky_uikit_profile_bottom_dialog_block_confirm = R.string.ky_uikit_profile_bottom_dialog_block_confirm;
        public static final int ky_uikit_profile_cancel_subscribe_confirm_cancel = R.string.ky_uikit_profile_cancel_subscribe_confirm_cancel;
        public static final int ky_uikit_profile_cancel_subscribe_confirm_title = R.string.ky_uikit_profile_cancel_subscribe_confirm_title;
        public static final int ky_uikit_profile_subscribe_bottom_dialog_subscribe_when_block = R.string.ky_uikit_profile_subscribe_bottom_dialog_subscribe_when_block;
        public static final int ky_uikit_profile_subscribe_list_status_view_empty = R.string.ky_uikit_profile_subscribe_list_status_view_empty;
        public static final int ss_error_network_error = R.string.ss_error_network_error;
        public static final int teen_profile_author_subscribe = R.string.teen_profile_author_subscribe;
        public static final int teen_profile_author_subscribed = R.string.teen_profile_author_subscribed;
    }

    public static final class style {
        private style() {
        }

        public static final int ky_profile_bottom_dialog_style = R.style.ky_profile_bottom_dialog_style;
    }

}
