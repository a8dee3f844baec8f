/*
 * Supplies the XBridge instance that handles a named call.
 */
package com.bytedance.ies.xbridge

interface BridgeProvider {
    fun getBridge():XBridge
}
