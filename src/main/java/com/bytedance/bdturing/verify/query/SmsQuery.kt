/*
 * Query of type 1 with action sms that appends scene, show_success_toast as 1 or 0, and uid.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.util.QueryParams

/**
 * 短信验证码请求参数
 * @param scene 短信场景
 * @param showSuccessToast 是否显示验证成功的 toast 提示
 */
class SmsQuery(private val scene: String? = null, private val showSuccessToast: Boolean = false,
               private val uid: String? = null): Query2() {
    override fun getType(): Int {
        return 1
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        QueryParams.append(queryBuilder, "scene", scene)
        QueryParams.append(queryBuilder, "show_success_toast", if (showSuccessToast) 1 else 0)
        QueryParams.append(queryBuilder, "uid", uid)
    }

    override fun getAction(): String {
        return "sms"
    }

    /**
     * Starts visible, unlike the Query2 default of false, so an sms delegate inside RiskInfoQuery
     * also reads as visible.
     */
    init {
        isVisible = true
    }

}
