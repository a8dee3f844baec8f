/*
 * Maps the string key stored under ARG_LOGIN_SELECT_MAIN to its enum value, and BaseLoginActivity
 * defaults that key to PHONE_SMS.
 */
package com.bytedance.ultraman.account.business.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bytedance.ultraman.account.R

/**
 * A way to log in offered by the select page: its key in the page arguments, its icon and label,
 * and the page it leads to.
 */
enum class LoginMethod(val key: String, @DrawableRes val icon: Int, @StringRes val des: Int, val nextStep: LoginStep) {
    PHONE_SMS("phone_sms", R.drawable.account_login_method_phone_sms, R.string.account_login_method_phone_sms, LoginStep.PHONE_SMS_LOGIN);

    /**
     * fromKey scans values() in declaration order, so if two keys were equal the first declared
     * would win.
     */
    companion object {
        /** Null for a missing or unknown key. */
        @JvmStatic
        fun fromKey(key: String?): LoginMethod? = values().firstOrNull { it.key == key }
    }
}
