/*
 * Lets an app plug bridges, schema params, views and a bridge loader into each Bullet container.
 * Every hook has a harmless default, so an app overrides only what it needs. Each getter takes the
 * asking container's ServiceContainer, so results can differ per container. collectBridges is the
 * one method with logic: it flattens the plain bridges and the tree of bridge providers into a
 * single list keyed by method name.
 */
package com.bytedance.ies.bullet.base

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.cache.loader.Loader
import com.bytedance.ies.bullet.core.kit.bridge.BridgeInterceptor
import com.bytedance.ies.bullet.core.kit.bridge.BridgeProvider
import com.bytedance.ies.bullet.kit.bridge.BridgeHandleUnit
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.service.schema.param.SchemaParams
import com.bytedance.ies.bullet.ui.common.view.ContainerViewProvider

/**
 * What an app gives the Bullet core for its containers: bridge methods (alone and in named
 * groups), bridge interceptors, extra schema params, the container's views and the loader each
 * bridge call goes through. Every list is made for the services of the container asking.
 */
interface BulletDependency {
    fun getBridgeProviders(providerFactory: ServiceContainer): List<BridgeProvider> = emptyList()

    fun getBridges(providerFactory: ServiceContainer): List<BridgeHandler> = emptyList()

    fun getBridgeInterceptors(providerFactory: ServiceContainer): List<BridgeInterceptor> = emptyList()

    fun getSchemaParams(providerFactory: ServiceContainer): List<SchemaParams> = emptyList()

    fun getViewProvider(providerFactory: ServiceContainer): ContainerViewProvider = ContainerViewProvider()

    /** By default a call goes to its method as it came. */
    fun getBridgeLoader(providerFactory: ServiceContainer): Loader<BridgeHandleUnit> =
        object : Loader<BridgeHandleUnit> {
            // Calls onSuccess at once on the calling thread with the same unit and never calls
            // onError.
            override fun load(input: BridgeHandleUnit, onSuccess: (BridgeHandleUnit) -> Unit, onError: (Throwable) -> Unit) {
                onSuccess(input)
            }
        }

    /**
     * Every bridge method for a container: the plain ones, then each group's (and its
     * sub-groups'); a later method of the same name replaces an earlier one.
     */
    fun collectBridges(providerFactory: ServiceContainer): List<BridgeHandler> {
        // LinkedHashMap keeps first-insertion order even when a later put replaces a value, so a
        // replaced method keeps its original position in the result.
        val byName = LinkedHashMap<String, BridgeHandler>()
        getBridges(providerFactory).forEach { byName[it.name] = it }
        // Depth first: a group's own methods go in before its sub-groups', so a sub-group's method
        // overrides its parent's method of the same name. For example, a plain "share", then group
        // A with "share" and its sub-group B with "share", leaves B's "share" in the first slot.
        fun addGroup(provider: BridgeProvider) {
            // getHandlers returns a function, which is called here with the asking container's
            // services.
            provider.getHandlers()(providerFactory).forEach { byName[it.name] = it }
            provider.getSubProviders()(providerFactory).forEach { addGroup(it) }
        }
        getBridgeProviders(providerFactory).forEach { addGroup(it) }
        return byName.values.toList()
    }
}
