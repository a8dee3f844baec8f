/*
 * Query of type 4 with action verify that adds nothing to the base query built by Query2.
 */
package com.bytedance.bdturing.verify.query

class VerifyQuery(private val sessionId: String? = null, private val token: String? = null): Query2() {
    override fun getType(): Int {
        return 4
    }

    override fun appendParams(queryBuilder: StringBuilder) {

    }

    override fun getAction(): String {
        return "verify"
    }
}
