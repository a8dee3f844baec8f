/*
 * A builder-style map of services: provide and bid return this for chaining, and build takes a
 * snapshot of the result.
 */
package com.bytedance.ies.bullet.service.base.api.registry

import com.bytedance.ies.bullet.service.base.container.BulletService

/**
 * The services of one bullet, keyed by service interface (a later one replaces the earlier), and
 * the bid they are for.
 */
class ServiceRegistry {
    private val provided = LinkedHashMap<Class<*>, BulletService>()

    var bid: String? = null
        private set

    /**
     * A read-only view of the live map, so later provide calls show through; build gives a fixed
     * copy.
     */
    val services: Map<Class<*>, BulletService>
        get() = provided

    fun <T : BulletService> provide(clazz: Class<T>, service: T): ServiceRegistry {
        // Replacing an existing key keeps that key's original insertion position in the
        // LinkedHashMap.
        provided[clazz] = service
        return this
    }

    fun bid(bid: String): ServiceRegistry {
        this.bid = bid
        return this
    }

    /** A copy of the services as they are now, for the same bid. */
    fun build(): ServiceRegistry = ServiceRegistry().also {
        it.provided.putAll(provided)
        it.bid = bid
    }
}
