/*
 * Builds the password branch of the second verification. It uses the twice_verify action, sets
 * decision_config to pwd_verify and appends the verify ticket to the query.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.util.QueryParams

/**
 * Second verification by the account's password.
 */
class PasswordVerifyQuery(private val verifyTicket: String?) : Query2() {
    override fun getType(): Int = 14

    override fun getAction(): String = "twice_verify"

    override fun appendParams(queryBuilder: StringBuilder) {
        QueryParams.append(queryBuilder, "decision_config", "pwd_verify")
        QueryParams.append(queryBuilder, "verify_ticket", verifyTicket)
    }
}
