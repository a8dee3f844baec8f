/*
 * A veto hook on bridge calls, given the method name and its JSON params.
 */
package com.bytedance.ies.bullet.core.kit.bridge

import org.json.JSONObject

/** Looks at a bridge call before its method runs; true stops the call. */
interface BridgeInterceptor {
    fun intercept(name: String, params: JSONObject): Boolean
}
