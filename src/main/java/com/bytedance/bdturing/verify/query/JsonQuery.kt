/*
 * Query of type 5, one of the types VerifyDialogInterceptor accepts; its action comes from the
 * action field, and it appends no parameters.
 */
package com.bytedance.bdturing.verify.query

import org.json.JSONObject

class JsonQuery: Query2() {
    val data: JSONObject? = null
    private var action: String? = null
    override fun getType(): Int {
        return 5
    }

    override fun getAction(): String? {
        return action
    }

    override fun appendParams(queryBuilder: StringBuilder) {

    }
}
