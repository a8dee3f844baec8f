/*
 * Base for verification queries, where buildQuery gets a base builder from QueryFactory using the
 * subclass's type, action and activity. It adds preload=1 when preload is set and then lets the
 * subclass append its own parameters.
 */
package com.bytedance.bdturing.verify.query

import android.app.Activity
import com.bytedance.bdturing.common.QueryFactory
import com.bytedance.bdturing.util.QueryParams

/**
 * 验证请求参数
 */
abstract class Query2 {
    open var isVisible: Boolean = false
    var isShowToast: Boolean = true
    var isUseCache: Boolean = true
    /** 是否是预请求 */
    private var preload = false
    val isFlagged: Boolean = false
    /** 请求的验证类型 */
    abstract fun getType(): Int
    /** 获取请求的action */
    abstract fun getAction(): String?

    var activity: Activity? = null
    fun buildQuery(): String {
        val sb = QueryFactory.create(getType(), getAction(), activity)
        if (preload) {
            QueryParams.append(sb, "preload", 1)
        }
        // Subclass parameters come after the factory base and preload, so they always end the
        // string.
        appendParams(sb)
        return sb.toString()
    }

    abstract fun appendParams(queryBuilder: StringBuilder)
}
