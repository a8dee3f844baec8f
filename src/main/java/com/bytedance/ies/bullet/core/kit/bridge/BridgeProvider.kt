/*
 * A named node in a tree of bridge methods, which BulletDependency.collectBridges walks: a group's
 * own methods first, then its sub-groups.
 */
package com.bytedance.ies.bullet.core.kit.bridge

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler

/**
 * A named group of bridge methods, and of further groups; both lists are made for the services of
 * the container asking.
 */
interface BridgeProvider {
    fun getName(): String
    fun getSubProviders(): (ServiceContainer) -> List<BridgeProvider>
    fun getHandlers(): (ServiceContainer) -> List<BridgeHandler>
}
