/*
 * Builds the second-verification branch where the user sends a text message. It uses the
 * twice_verify action with decision_config mobile_up_sms_verify, then appends the verify ticket,
 * the channel mobile and the SMS content, in that order.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.util.QueryParams

/**
 * Second verification by an SMS the user sends (the content to a channel number).
 */
class MobileUpSmsVerifyQuery(private val verifyTicket: String?, private val channelMobile: String?,
                             private val smsContent: String?) : Query2() {
    override fun getType(): Int = 12

    override fun getAction(): String = "twice_verify"

    override fun appendParams(queryBuilder: StringBuilder) {
        QueryParams.append(queryBuilder, "decision_config", "mobile_up_sms_verify")
        QueryParams.append(queryBuilder, "verify_ticket", verifyTicket)
        QueryParams.append(queryBuilder, "channel_mobile", channelMobile)
        QueryParams.append(queryBuilder, "sms_content", smsContent)
    }
}
