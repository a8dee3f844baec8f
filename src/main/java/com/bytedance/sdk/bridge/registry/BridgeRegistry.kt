/*
 * Registers bridge methods keyed by class under a namespace, and classes keyed by name.
 */
package com.bytedance.sdk.bridge.registry

import com.bytedance.sdk.bridge.model.BridgeMethod

interface BridgeRegistry {
    fun registerMethods(methods: Map<Class<*>, BridgeMethod>, namespace: String)

    fun registerClasses(classes: Map<String, Class<*>>)
}
