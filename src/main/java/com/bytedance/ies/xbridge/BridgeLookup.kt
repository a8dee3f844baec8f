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
     * Must be assigned before findBridgeProvider, or the lateinit access throws.
     */
    private lateinit var lazyStore: Lazy<BridgeStore>

    fun findBridgeProvider(name: String): BridgeProvider? {
        return getStore().getBridgeProvider(name)
    }

    private fun getStore(): BridgeStore {
        // The store is built on first lookup only.
        return lazyStore.value
    }
}
