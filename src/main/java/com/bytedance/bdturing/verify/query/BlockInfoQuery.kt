/*
 * Query of type 10 with action twice_verify that appends decision_config with the value
 * block-info_verify to the base query.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.util.QueryParams

class BlockInfoQuery: Query2() {
    override fun getType(): Int {
        return 10
    }

    override fun getAction(): String {
        return "twice_verify"
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        QueryParams.append(queryBuilder, "decision_config", "block-info_verify")
    }
}
