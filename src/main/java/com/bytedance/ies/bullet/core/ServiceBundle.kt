/*
 * A concrete package bundle that carries bridge sources, services and a schema-params function,
 * and records the provider registered for each kit class through ProviderBundle.
 */
package com.bytedance.ies.bullet.core

import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.core.kit.BulletProvider
import com.bytedance.ies.bullet.core.kit.bridge.ProviderSource
import com.bytedance.ies.bullet.service.schema.param.SchemaParams

/**
 * A package bundle: its bridges ([source]), its services (e.g. the UI provider factory), its
 * schema params, and the provider of each kit class registered (a later one replaces the earlier).
 */
class ServiceBundle(
    val source: ProviderSource,
    val services: ServiceContainer,
    val schemaParams: (ServiceContainer) -> List<SchemaParams>
) : ProviderBundle {
    /**
     * Keyed by kit class in insertion order; registering a class again replaces its provider but
     * keeps its original position.
     */
    private val providers = LinkedHashMap<Class<*>, BulletProvider>()

    override fun register(kitClass: Class<*>, provider: BulletProvider) {
        providers[kitClass] = provider
    }
}
