package com.bytedance.ies.xbridge

/**
 * Base bridge class for bridge
 *
 */
abstract class BaseBridge {

    abstract fun getPlatform(): BridgeType

    /**
     * invoke the bridge method
     * @param methodName the bridge method name
     * @param params the bridge method params
     * @param callback the bridge method callback
     */
    protected fun invokeBridge(methodName: String, params: XObject,
                               callback: XBridge.Callback2,
                               xBridgeRegister: BridgeLookup) {
        // Only names beginning with "x." are dispatched. Others are ignored silently.
        if (isXBridgeName(methodName)) {
            val bridgeProvider = xBridgeRegister.findBridgeProvider(methodName)
            // An unknown name yields no provider, so the callback is never invoked.
            bridgeProvider?.getBridge()?.handle(params, callback, getPlatform())
        }
    }

    private fun isXBridgeName(name: String): Boolean {
        return name.startsWith("x.")
    }
}
