/*
 * Maps a class to the provider that supplies its instance, held weakly or strongly. An instance is
 * handed out only when it matches the class it is stored under.
 */
package com.bytedance.ies.bullet.cache.holder

import java.util.concurrent.ConcurrentHashMap

class ServiceContainer {

    private val providers = ConcurrentHashMap<Class<*>, Provider<*>>()

    fun <T> register(clazz: Class<T>, provider: Provider<out T>) {
        val old = providers[clazz]
        // The previous provider is released unless the very same one is registered again
        if (old != null && old !== provider) {
            old.release()
        }
        providers[clazz] = provider
    }

    fun <T> registerWeak(clazz: Class<T>, o: T?) {
        register(clazz, WeakRef(o))
    }

    fun <T> registerStrong(clazz: Class<T>, o: T?) {
        register(clazz, StrongRef(o))
    }

    fun <T> unregister(clazz: Class<T>) {
        providers[clazz]?.release()
        providers.remove(clazz)
    }

    fun <T> resolve(clazz: Class<T>): T? {
        // A provider result that is not an instance of clazz is dropped, so resolve returns null
        // instead of failing on the cast.
        return providers[clazz]?.get()?.takeIf { clazz.isAssignableFrom(it::class.java) } as T?
    }

    fun mergeFrom(other: ServiceContainer) {
        // Copies provider references, not the providers, so both containers share the same
        // provider objects and a release through one affects the other.
        providers.putAll(other.providers)
    }

    fun copy(): ServiceContainer {
        return ServiceContainer().also { it.mergeFrom(this) }
    }
}
