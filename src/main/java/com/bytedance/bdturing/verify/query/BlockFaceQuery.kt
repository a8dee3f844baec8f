/*
 * Query of type 9 with action twice_verify that appends decision_config with the value block-face
 * to the base query.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.util.QueryParams

class BlockFaceQuery: Query2() {
    override fun getType(): Int {
        return 9
    }

    override fun getAction(): String {
        return "twice_verify"
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        QueryParams.append(queryBuilder, "decision_config", "block-face")
    }
}
