/*
 * Validates and formats the PhoneNumber that the login pages share, and PhoneNumber is
 * Serializable so it can be stored in a Bundle.
 */
package com.bytedance.ultraman.account.util

import java.io.Serializable

/**
 * Phone numbers of the login flow: mainland China mobile numbers (country code 86), eleven
 * digits starting with 1.
 */
object PhoneNumberUtil {

    const val DEFAULT_COUNTRY_CODE = 86

    /**
     * matches needs the whole string to fit: "13800138000" passes, while "23800138000" and the
     * ten-digit "1380013800" do not.
     */
    private val MOBILE = Regex("1\\d{10}")

    /**
     * A number as the user typed it. [countdown] is the seconds left before another code may be
     * asked for this number.
     */
    class PhoneNumber(var countryCode: Int = DEFAULT_COUNTRY_CODE, var nationalNumber: Long = 0L) : Serializable {
        var countdown: Int = 0
            private set

        fun setCountdown(seconds: Int) {
            countdown = seconds
        }

        /** The national number as digits, or "" when none was typed. */
        fun getNumber(): String = if (nationalNumber > 0L) nationalNumber.toString() else ""
    }

    /**
     * A nationalNumber of 0 gives "", which fails the pattern, and so does any country code other
     * than 86.
     */
    @JvmStatic
    fun isValid(phone: PhoneNumber?): Boolean =
        phone != null && phone.countryCode == DEFAULT_COUNTRY_CODE && MOBILE.matches(phone.getNumber())

    /** The form the account SDK takes: "+86 13800138000". */
    @JvmStatic
    fun formatNumber(phone: PhoneNumber): String = "+${phone.countryCode} ${phone.getNumber()}"
}
