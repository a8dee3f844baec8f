// Stand-in for the captcha SDK's query-string helper (bdturing core, not served): appends
// "&key=value" (value URL-encoded); a null value is left out. appendParams puts a JSON object's
// entries on a url's query.
package com.bytedance.bdturing.util

import org.json.JSONObject
import java.net.URLEncoder

object QueryParams {
    @JvmStatic
    fun append(builder: StringBuilder, key: String, value: Any?) {
        if (value == null) return
        if (builder.isNotEmpty()) builder.append('&')
        builder.append(key).append('=').append(URLEncoder.encode(value.toString(), "UTF-8"))
    }

    @JvmStatic
    fun appendParams(url: String, data: JSONObject?): StringBuilder {
        val sb = StringBuilder(url)
        if (data == null || data.length() == 0) return sb
        val query = StringBuilder()
        for (key in data.keys()) {
            append(query, key, data.opt(key))
        }
        sb.append(if (url.indexOf('?') < 0) '?' else '&').append(query)
        return sb
    }
}
