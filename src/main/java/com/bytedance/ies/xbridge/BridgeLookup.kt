/*
 * Resolves a bridge provider by exact method name from a map-backed store that is created lazily
 * on the first lookup; the lookup returns null when no provider is stored under that name.
 */
package com.bytedance.ies.xbridge

import android.annotation.SuppressLint

class BridgeLookup {

    @SuppressLint("CI_ByteDanceKotlinRules_Class_Camel_Case")
    class BridgeStore {
        private val bridges: MutableMap<String, BridgeProvider> = mutableMapOf()

        fun getBridgeProvider(name: String): BridgeProvider? {
            return bridges[name]
        }
    }

    /**
     * Holds the store, which is created on first access.
     */
    private var lazyStore: Lazy<BridgeStore> = lazy { BridgeStore() }

    fun findBridgeProvider(name: String): BridgeProvider? {
        return getStore().getBridgeProvider(name)
    }

    private fun getStore(): BridgeStore {
        return lazyStore.value
    }
}
