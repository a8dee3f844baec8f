/*
 * Keeps, per platform, a map from bridge name to bridge class, filled by register and read by
 * getBridges. Names come from BridgeNameCache, so a later class with the same name on a platform
 * replaces the earlier one.
 */
package com.bytedance.ies.xbridge

class NamespaceRegistry {
    private val bridgesByPlatform:MutableMap<BridgeType, MutableMap<String, Class<out XBridge>>> = mutableMapOf()
    var namespace: String = "DEFAULT"

    private fun putBridge(bridgeModuleClazz: Class<out XBridge>, scope: BridgeType) {
        // Creates the platform's map on first use; the put at the end stores it.
        val bridgesOnThisPlatform = bridgesByPlatform[scope] ?: mutableMapOf()
        bridgesOnThisPlatform[BridgeNameCache.getBridgeName(bridgeModuleClazz)] = bridgeModuleClazz
        bridgesByPlatform[scope] = bridgesOnThisPlatform
    }

    fun getBridges(platformType: BridgeType): Map<String, Class<out XBridge>>? {
        // NONE never has bridges.
        if (platformType == BridgeType.NONE) {
            return null
        }
        return bridgesByPlatform[platformType]
    }

    fun register(bridgeModuleClazz: Class<out XBridge>, scope: BridgeType = BridgeType.ALL) {
        // ALL expands to itself plus WEB, LYNX and RN, so the class is found whichever platform
        // asks.
        val platforms = if (scope == BridgeType.ALL) {
            listOf(BridgeType.ALL, BridgeType.WEB, BridgeType.LYNX, BridgeType.RN)
        } else {
            listOf(scope)
        }
        platforms.forEach {
            putBridge(bridgeModuleClazz, it)
        }
    }


    companion object {


        fun copy(bridgeRegistry: NamespaceRegistry): NamespaceRegistry {
            val bridgeRegistryDest = NamespaceRegistry()
            bridgeRegistryDest.namespace = bridgeRegistry.namespace
            // Each inner map is copied, so registering on the copy leaves the source untouched.
            bridgeRegistry.bridgesByPlatform.forEach { (platform, registry) ->
                bridgeRegistryDest.bridgesByPlatform[platform] = mutableMapOf<String, Class<out XBridge>>().apply {
                    this.putAll(registry)
                }
            }
            return bridgeRegistryDest
        }
    }
}
