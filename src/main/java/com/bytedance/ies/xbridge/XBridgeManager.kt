/*
 * Holds bridge registries keyed by namespace and caches one instance per BaseBridge subclass.
 * register creates a namespace's registry on first use and adds the class to it; getBridgeMap
 * returns null for an unknown namespace or for NONE.
 */
package com.bytedance.ies.xbridge

object XBridgeManager {
    // key is namespace
    private val namespaceRegistries: MutableMap<String, NamespaceRegistry> = mutableMapOf()
    /**
     * Filled by getBridge; entries stay for the life of the process.
     */
    private val instanceCache: MutableMap<Class<*>, BaseBridge> = mutableMapOf()

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseBridge> getBridge(clazz: Class<T>): T? {
        var module = instanceCache[clazz]
        if (module == null) {
            // A class that cannot be instantiated yields null and is not cached, so later calls
            // try again.
            module = try {
                val tmp = clazz.newInstance()
                instanceCache[clazz] = tmp
                tmp
            } catch (e: Exception) {
                null
            }
        }
        return module as T?
    }


    // register bridge to specific scope and namespace, if namespace is not given, will be registered to default namespace
    fun register(bridgeModuleClazz: Class<out XBridge>,
                 scope: BridgeType = BridgeType.ALL, namespace: String = "DEFAULT") {
        if (namespaceRegistries[namespace] == null) {
            namespaceRegistries[namespace] = NamespaceRegistry()
        }
        namespaceRegistries[namespace]?.run {
            register(bridgeModuleClazz, scope)
        }


    }


    fun getBridgeMap(platformType: BridgeType, namespace: String): Map<String, Class<out XBridge>>? {
        return if (namespaceRegistries[namespace] == null) {
            null
        } else namespaceRegistries[namespace]?.getBridges(platformType)

    }
}
