/*
 * Ties each flow page to the integer id that pages write into the navigation bundle.
 */
package com.bytedance.ultraman.account.business.common

/**
 * The pages of the login flow. [id] is what a page puts under "next_page_need_to_jump" to have
 * the host open that page.
 */
enum class LoginStep(val id: Int) {
    LOGIN_SELECT(1),
    PHONE_SMS_LOGIN(2),
    PHONE_SMS_INPUT_SMS(3),
    UPSMS_LOGIN(4),
    THIRD_PARTY_LOGIN(5);

    companion object {
        /**
         * Null for ids not listed, such as the 0 that getInt returns for a missing key.
         */
        @JvmStatic
        fun fromId(id: Int): LoginStep? = values().firstOrNull { it.id == id }
    }
}
