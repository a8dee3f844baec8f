/*
 * Abstract bridge handler holding a ServiceContainer, with an empty initialize and a PRIVATE
 * access level by default.
 */
package com.bytedance.ies.bullet.kit.bridge

import com.bytedance.ies.bullet.cache.holder.ServiceContainer

abstract class BaseBridge(
    val contextProviderFactory: ServiceContainer
) : BridgeHandler {
    /**
     * Backs isEnabled and starts as false.
     */
    private var enabled = false

    override val isEnabled: Boolean
        get() = enabled

    override fun initialize() {
    }

    override val accessLevel: BridgeHandler.BridgeAccessLevel = BridgeHandler.BridgeAccessLevel.PRIVATE
}
