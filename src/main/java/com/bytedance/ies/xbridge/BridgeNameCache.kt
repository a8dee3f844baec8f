/*
 * Caches each bridge class's name, reading it once per class.
 */
package com.bytedance.ies.xbridge

object BridgeNameCache {
    private val nameCache: MutableMap<Class<out XBridge>, String> = mutableMapOf()

    @JvmStatic
    fun getBridgeName(bridgeModuleClazz: Class<out XBridge>): String {
        var bridgeName = nameCache[bridgeModuleClazz]
        if (bridgeName == null) {
            // Needs a public no-arg constructor; the instance is created only to read its name.
            nameCache[bridgeModuleClazz] = bridgeModuleClazz.newInstance().getName()
            bridgeName = nameCache[bridgeModuleClazz]
        }
        return bridgeName!!
    }
}
