package com.bytedance.ies.xbridge.hostmodels

import com.bytedance.ies.xbridge.model.results.BaseModel

class SettingsResult: BaseModel() {
    var settings: Map<String, Any?>? = null

    companion object {
        /**
         * Gives null when no settings were set, otherwise a map with the single entry "settings".
         */
        fun toMap(data: SettingsResult): Map<String, Any?>? {
            if (data.settings == null) {
                return null
            }
            return mutableMapOf<String, Any?>().also {
                data.settings?.let { settings -> it["settings"] = settings }
            }
        }
    }

    override fun provideResultList(): List<String> = listOf("settings")
}
