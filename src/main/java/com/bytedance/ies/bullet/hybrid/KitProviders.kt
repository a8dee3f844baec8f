/*
 * Supplies bridge providers, delegates, service providers and a resource loader from a
 * ServiceContainer. Only the first two must be implemented; the others default to an empty list
 * and to null.
 */
package com.bytedance.ies.bullet.hybrid

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.cache.loader.Loader
import com.bytedance.ies.bullet.kit.bridge.BridgeHandleUnit
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.core.kit.bridge.BridgeProvider

interface KitProviders {
    fun getKitProviders(providerFactory: ServiceContainer): List<BridgeProvider>
    fun getKitDelegates(providerFactory: ServiceContainer): List<BridgeHandler>
    fun getServiceProviders(providerFactory: ServiceContainer): List<BridgeHandler> = ArrayList()
    fun getResourceLoaders(providerFactory: ServiceContainer): Loader<BridgeHandleUnit>? = null
}
