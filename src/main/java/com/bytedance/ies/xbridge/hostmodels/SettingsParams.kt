package com.bytedance.ies.xbridge.hostmodels

import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.model.params.BaseParams
import com.bytedance.ies.xbridge.optArray
import com.bytedance.ies.xbridge.optString

class SettingsParams : BaseParams() {
    /**
     * Set only by fromParams; reading it on an instance built another way throws.
     */
    lateinit var keys: List<SettingsKey>

    override fun provideParamList() = listOf("keys")

    class SettingsKey(
        val key: String,
        val type: String,
    )

    companion object {
        // Returns null only when "keys" is not an array; entries that are not maps, or that lack a
        // non-empty key or type, are skipped. The type text is not checked here, so unknown types
        // still reach the handler.
        fun fromParams(params: XObject): SettingsParams? {
            val keys = params.optArray("keys") ?: return null
            return SettingsParams().also {
                val list = mutableListOf<SettingsKey>()
                for (i in 0 until keys.getSize()) {
                    val map = keys.getMap(i) ?: continue
                    val key = map.optString("key")
                    val type = map.optString("type")
                    if (key.isNotEmpty() && type.isNotEmpty()) {
                        list.add(SettingsKey(key, type))
                    }
                }
                it.keys = list
            }
        }
    }
}
