/*
 * Gson model of one privacy setting; only setting_value is exposed, and it is null when absent.
 */
package com.bytedance.ultraman.m_settings.recommend.model

import com.google.gson.annotations.SerializedName

class PrivacySetting(){

    @SerializedName("setting_type")
    private var settingType = 0

    @SerializedName("setting_value")
    private var settingValue: String? = null

    fun getSettingValue(): String? {
        return settingValue
    }
}
