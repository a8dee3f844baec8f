package com.bytedance.ies.bullet.service.base

import org.json.JSONObject

/**
 * Used to notice the caller about the service call result.
 */
interface ResultCallback {

    /**
     * @param callbackId [String] identity for this callback.
     * @param code [Int] result provided by this Service.
     * @param data [JSONObject] feedback data.
     * @param extras [JSONObject] extra data.
     */
    fun onResult(callbackId: String, code: Int, data: JSONObject?, extras: JSONObject?)
}
