/*
 * Builds the SMS-code branch of the second verification. It uses the twice_verify action and
 * decision_config mobile_sms_verify, then appends the verify ticket and the mobile number, in that
 * order.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.util.QueryParams

/**
 * Second verification by a code sent to the account's mobile.
 */
class MobileSmsVerifyQuery(private val verifyTicket: String?, private val mobile: String?) : Query2() {
    override fun getType(): Int = 11

    override fun getAction(): String = "twice_verify"

    override fun appendParams(queryBuilder: StringBuilder) {
        QueryParams.append(queryBuilder, "decision_config", "mobile_sms_verify")
        QueryParams.append(queryBuilder, "verify_ticket", verifyTicket)
        QueryParams.append(queryBuilder, "mobile", mobile)
    }
}
