/*
 * Puts value under listType in a new local JSONObject, which is not returned; JSONException is
 * passed to callers.
 */
package com.bytedance.ultraman.utils

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun putInt(listType: String, value: Int) {
    JSONObject().put(listType, value)
}
