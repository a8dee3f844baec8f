/*
 * Resolves string config values: registered ConfigProvider instances first, then metadata through
 * MetaDataUtils, failing in debug builds on missing keys.
 */
package com.bytedance.ultraman.utils

import com.bytedance.ultraman.app.LaunchApplication

object MpConfigManager {

    private val configCache = mutableMapOf<String, String>()
    private val providers = ArrayList<ConfigProvider>()

    fun getRouterScheme(): String {
        return lookupConfig("routerScheme")
    }

    @JvmOverloads
    fun getConfig(key: String, default: String? = null): String {
        return lookupConfig(key, default)
    }

    private fun lookupConfig(key: String, default: String? = null): String {
        // Copies providers under the lock so the lookup loop runs without holding it; the first
        // non-null provider value wins.
        val configFetchProviders = ArrayList<ConfigProvider>()
        synchronized(this) {
            configFetchProviders.addAll(providers)
        }
        for (provider in configFetchProviders) {
            provider.getValue(key)?.let { return it }
        }
        if (configCache.containsKey(key) && configCache[key] != null) {
            return configCache[key]!!
        } else {
            var value = MetaDataUtils.getMetaDataValue(key, default)
            // For a missing value, debug builds throw and release builds return the literal
            // "empty", so callers never get null.
            if (value == null) {
                if (LaunchApplication.sApplication.isDebug()) {
                    throw RuntimeException("MPConfig should not be null, key:$key")
                }

                value = "empty"
            }
            return value
        }
    }
}
