/*
 * Gson envelope for privacy-setting calls; errcode and message are parsed but private, so callers
 * reach only the data payload.
 */
package com.bytedance.ultraman.m_settings.recommend.model

import com.google.gson.annotations.SerializedName

class PrivacySettingResponse(){

    @SerializedName("errcode")
    private var errorCode = 0

    @SerializedName("data")
    private var data: PrivacySetting? = null

    @SerializedName("message")
    private var message = ""

    fun getData(): PrivacySetting? {
        return data
    }
}
