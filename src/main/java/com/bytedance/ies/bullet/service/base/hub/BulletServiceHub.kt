/*
 * A singleton registry, thread-safe through ConcurrentHashMap, where services are registered,
 * looked up and removed by their interface class.
 */
package com.bytedance.ies.bullet.service.base.hub

import com.bytedance.ies.bullet.service.base.container.BulletService
import java.util.concurrent.ConcurrentHashMap

/**
 * The app-wide table of container services (the URL opener, ...), keyed by the service interface.
 * A later registration for the same interface replaces the earlier one.
 */
class BulletServiceHub {
    private val services = ConcurrentHashMap<Class<*>, BulletService>()

    fun <T : BulletService> register(clazz: Class<T>, service: T) {
        services[clazz] = service
    }

    fun <T : BulletService> unregister(clazz: Class<T>) {
        // Removes whatever is registered for the class; a class with nothing registered is
        // ignored.
        services.remove(clazz)
    }

    /** The service registered for [clazz], or null when none is. */
    fun <T : BulletService> getService(clazz: Class<T>): T? = services[clazz]?.let { clazz.cast(it) }

    companion object {
        /**
         * Created on first access; Kotlin's lazy is synchronized by default, so a single instance
         * is shared.
         */
        @JvmStatic
        val instance: BulletServiceHub by lazy { BulletServiceHub() }
    }
}
