/*
 * A process-wide, thread-safe table of services for each bid, reached through instance(); a lookup
 * tries the caller's bid first, then the default bid.
 */
package com.bytedance.ies.bullet.service.base.api

import com.bytedance.ies.bullet.service.base.api.registry.ServiceRegistry
import com.bytedance.ies.bullet.service.base.container.BulletService
import java.util.concurrent.ConcurrentHashMap

/**
 * The container services of each bid (a business' own set of services); a lookup for a bid
 * that has none of the class falls back to the default bid's.
 */
class ServiceCenter private constructor() {
    private val services = ConcurrentHashMap<String, ConcurrentHashMap<Class<*>, BulletService>>()

    fun <T : BulletService> register(bid: String, clazz: Class<T>, service: T) {
        services.getOrPut(bid) { ConcurrentHashMap() }[clazz] = service
    }

    /** Registers every service of [registry] for [bid]. */
    fun register(bid: String, registry: ServiceRegistry) {
        // Uses the bid argument, not registry.bid; existing entries of the same class are
        // replaced.
        services.getOrPut(bid) { ConcurrentHashMap() }.putAll(registry.services)
    }

    fun <T : BulletService> getService(bid: String?, clazz: Class<T>): T? {
        // A null bid reads the default bid directly. Example: bid "a" lacks Foo but the default
        // bid has it, so the default's Foo is returned; if neither has it, the result is null.
        val service = services[bid ?: DEFAULT_BID]?.get(clazz) ?: services[DEFAULT_BID]?.get(clazz)
        return service?.let { clazz.cast(it) }
    }

    companion object {
        const val DEFAULT_BID = "default_bid"
        private val INSTANCE = ServiceCenter()

        @JvmStatic
        fun instance(): ServiceCenter = INSTANCE
    }
}
