/*
 * Collects the account module's R values into nested objects so other classes, Java ones included,
 * reach them through one place. Each field takes its R value when its nested object is first
 * loaded.
 */
package com.bytedance.ultraman.account

/**
 * The account screens' resources, grouped by kind, as the flow classes name them.
 */
object AccountResources {

    object ViewIds {
        @JvmField val accountInputPhoneEt = R.id.accountInputPhoneEt
        @JvmField val inputPhoneBackView = R.id.inputPhoneBackView
        @JvmField val inputPhoneGetSmsTv = R.id.inputPhoneGetSmsTv
        @JvmField val inputPhoneRootView = R.id.inputPhoneRootView
        @JvmField val inputPhoneStatusBarSpace = R.id.inputPhoneStatusBarSpace
        @JvmField val inputPhoneView = R.id.inputPhoneView
        @JvmField val inputSmsBackView = R.id.inputSmsBackView
        @JvmField val inputSmsEt = R.id.inputSmsEt
        @JvmField val inputSmsInfoTv = R.id.inputSmsInfoTv
        @JvmField val inputSmsLoginTv = R.id.inputSmsLoginTv
        @JvmField val inputSmsRootView = R.id.inputSmsRootView
        @JvmField val inputSmsStatusBarSpace = R.id.inputSmsStatusBarSpace
        @JvmField val inputSmsView = R.id.inputSmsView
        /**
         * The frame that BaseLoginActivity replaces pages into and looks up the current page from.
         */
        @JvmField val loginFragmentContainer = R.id.loginFragmentContainer
    }

    /**
     * aweme_account_login_activity is BaseLoginActivity's content view, so it has to contain
     * loginFragmentContainer for the page transactions to find their container.
     */
    object LayoutIds {
        @JvmField val aweme_account_layout_fragment_sms_login_input_phone = R.layout.aweme_account_layout_fragment_sms_login_input_phone
        @JvmField val aweme_account_layout_fragment_sms_login_sms_input = R.layout.aweme_account_layout_fragment_sms_login_sms_input
        @JvmField val ky_account_login_select_fragment = R.layout.ky_account_login_select_fragment
        @JvmField val aweme_account_login_activity = R.layout.aweme_account_login_activity
    }

    object StringIds {
        @JvmField val account_and = R.string.account_and
        @JvmField val ky_uikit_network_unavailable = R.string.ky_uikit_network_unavailable
        @JvmField val login_term_privacy_privacy = R.string.login_term_privacy_privacy
        @JvmField val login_term_privacy_term = R.string.login_term_privacy_term
        /**
         * The toast text LoginRepository shows when a failure has no message of its own.
         */
        @JvmField val operate_failed = R.string.operate_failed
        @JvmField val phone_sms_login_input_sms_subhead_title = R.string.phone_sms_login_input_sms_subhead_title
        @JvmField val privacy_unchecked_start_text = R.string.privacy_unchecked_start_text
        @JvmField val verify_time_out = R.string.verify_time_out
        @JvmField val account_login_method_phone_sms = R.string.account_login_method_phone_sms
    }

    /**
     * Colour resource ids, exposed the same way as the ids above.
     */
    object ColorIds {
        @JvmField val TextPrimary = R.color.TextPrimary
        @JvmField val TextSecondary = R.color.TextSecondary
        @JvmField val TextTertiary = R.color.TextTertiary
        @JvmField val black = R.color.black
    }
}
