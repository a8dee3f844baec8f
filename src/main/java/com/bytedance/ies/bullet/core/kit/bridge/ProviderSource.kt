/*
 * Supplies a package bundle's bridges lazily: each getter returns a function that the container
 * calls with its own services.
 */
package com.bytedance.ies.bullet.core.kit.bridge

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.cache.loader.Loader
import com.bytedance.ies.bullet.kit.bridge.BridgeHandleUnit
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler

/**
 * The bridges of a package bundle, each made for the services of the container asking: the
 * named groups, the methods, and the loader each call goes through (null: none).
 */
interface ProviderSource {
    fun getKitProviders(): (ServiceContainer) -> List<BridgeProvider>
    fun getPackageProviders(): (ServiceContainer) -> List<BridgeHandler>
    /**
     * Returns a function giving the Loader that each bridge call passes through; that function may
     * return null.
     */
    fun getProviderBundle(): (ServiceContainer) -> Loader<BridgeHandleUnit>?
}
