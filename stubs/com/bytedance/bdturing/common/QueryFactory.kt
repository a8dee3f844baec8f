// Stand-in for the captcha SDK's query builder (bdturing core, not served): the query string
// every verify page gets, with the type, action and the config's app and device values.
package com.bytedance.bdturing.common

import android.app.Activity
import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.util.QueryParams

object QueryFactory {
    @JvmStatic
    fun create(type: Int, action: String?, activity: Activity?): StringBuilder {
        val sb = StringBuilder()
        val config = BdTuring.getInstance().config
        QueryParams.append(sb, "type", type)
        QueryParams.append(sb, "action", action)
        QueryParams.append(sb, "aid", config?.aid)
        QueryParams.append(sb, "lang", config?.language)
        QueryParams.append(sb, "did", config?.deviceId)
        QueryParams.append(sb, "iid", config?.installId)
        QueryParams.append(sb, "orientation", activity?.resources?.configuration?.orientation)
        return sb
    }
}
