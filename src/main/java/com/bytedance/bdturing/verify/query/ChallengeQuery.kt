/*
 * Query of type 2 with action verify, which RiskInfoQuery also uses when the subtype is missing or
 * unknown.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.util.QueryParams

/**
 * 挑战验证码请求参数
 *
 * @param challengeCode 挑战码，不为 0 时附加到请求中
 */
class ChallengeQuery(private val challengeCode: Int = 0) : Query2() {

    override fun getType(): Int {
        return 2
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        // With the default of 0, no challenge_code is added, so ChallengeQuery() sends only the
        // base query.
        if (challengeCode != 0) {
            QueryParams.append(queryBuilder, "challenge_code", challengeCode)
        }
    }

    override fun getAction(): String? {
        return "verify"
    }
}
