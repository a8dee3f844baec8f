/*
 * Query of type 3 with action qa that appends isPop and the optional uid.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.util.QueryParams

class QaQuery(private val uid: String? = null): Query2() {
    override fun getType(): Int {
        return 3
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        // isPop is the inverse of isVisible: a visible query sends 0 and a hidden one sends 1.
        QueryParams.append(queryBuilder, "isPop", if (isVisible) 0 else 1)
        QueryParams.append(queryBuilder, "uid", uid)
    }

    override fun getAction(): String {
        return "qa"
    }
}
