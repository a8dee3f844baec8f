/*
 * Builds a JSON object of event parameters through chained put calls. getParams returns that same
 * live object, so later puts still change it.
 */
package com.bytedance.mivezo.utils.a

import org.json.JSONObject

class EventParams private constructor() {

    private var params: JSONObject? = JSONObject()

    fun put(key: String, value: String?): EventParams {
        // A null value removes any existing entry for the key.
        params?.put(key, value)
        return this
    }

    fun put(key: String, value: Int?): EventParams {
        params?.put(key, value)
        return this
    }

    fun put(key: String, value: Long?): EventParams {
        params?.put(key, value)
        return this
    }

    fun getParams(): JSONObject {
        return params!!
    }

    companion object Factory {
        fun create(): EventParams {
            return EventParams()
        }
    }
}
