// Stand-in for the captcha SDK's query-string helper (bdturing core, not served): appends
// "&key=value" (value URL-encoded); a null value is left out.
package com.bytedance.bdturing.util

import java.net.URLEncoder

object QueryParams {
    @JvmStatic
    fun append(builder: StringBuilder, key: String, value: Any?) {
        if (value == null) return
        if (builder.isNotEmpty()) builder.append('&')
        builder.append(key).append('=').append(URLEncoder.encode(value.toString(), "UTF-8"))
    }
}
