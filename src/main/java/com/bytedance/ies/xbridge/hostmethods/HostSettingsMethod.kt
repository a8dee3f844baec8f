package com.bytedance.ies.xbridge.hostmethods

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.data.NamedValue
import com.bytedance.ies.xbridge.base.runtime.data.SettingType
import com.bytedance.ies.xbridge.base.runtime.data.TypedKey
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.ies.xbridge.g.a.SettingsMethodBase
import com.bytedance.ies.xbridge.hostmodels.SettingsParams
import com.bytedance.ies.xbridge.hostmodels.SettingsResult

class HostSettingsMethod: SettingsMethodBase() {

    // Prefers the depends registered on this bridge, then the global ones.
    private val hostContextDepend: IHostContextDepend?
        get() = getDependency(HostDepends::class.java)?.hostContextDepend ?: HostDepends.getInstance()?.hostContextDepend

    override fun handle(params: SettingsParams, callback: Callback2, type: BridgeType ) {
        // Keeps only keys with a non-empty name and a type SettingType recognises, e.g. [{a,
        // bool}, {"", int}] keeps just a.
        val settingKey = params.keys.mapNotNull {
            val key = it.key
            val keyType = SettingType.fromString(it.type)
            return@mapNotNull if (key.isNotEmpty() && keyType != SettingType.UNSUPPORTED) {
                TypedKey(key, keyType)
            } else {
                null
            }
        }

        // Reached when every requested key was dropped, including when the request listed none.
        if (settingKey.isEmpty()) {
            callback.onError(-3, "empty key or unsupported key type in params")
            return
        }

        // A null here means either no context depend or a host that returned no settings; both
        // give the same error.
        val settings = hostContextDepend?.getSettings(settingKey)
        if (settings == null) {
            callback.onError(0, "getSettings not implemented in host")
        } else {
            callback.onSuccess(SettingsResult().apply { this.settings = settings.toSettingsMap() })
        }
    }

    /**
     * Later entries with the same name replace earlier ones, and a null name becomes the
     * empty-string key.
     */
    private fun List<NamedValue>.toSettingsMap(): Map<String, Any?> =
        associate {
            Pair(it.name.orEmpty(), it.value)
        }
}
