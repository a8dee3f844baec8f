/*
 * Puts one switch in front of the preferences store: when the config enables it, values also stay
 * in a concurrent map, and reads check that map first. Every function reaches config, so any call
 * before init fails with UninitializedPropertyAccessException.
 */
package com.ss.android.anywheredoor.cache

import java.util.concurrent.ConcurrentHashMap

/**
 * AnyDoor's storage: switches and small values in preferences (with a memory copy when the
 * config asks for it), mock data in the file cache. [init] must run first (AnyDoorServiceImpl.preLoad).
 */
object CacheUtil {
    private lateinit var config: CacheUtilConfig
    private val memory = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun init(cacheConfig: CacheUtilConfig) {
        config = cacheConfig
        // Clearing makes a second init drop copies made under the earlier config.
        memory.clear()
    }

    @JvmStatic
    fun isInitialized(): Boolean = ::config.isInitialized

    /** Writes to preferences and the memory copy; a null value removes the key from both. */
    @JvmStatic
    fun putInSP(key: String, value: Any?) {
        // A null always clears the memory copy, even with the memory cache off, so a stale copy
        // cannot outlive a removal.
        if (value == null) memory.remove(key) else if (config.isMemoryCache) memory[key] = value
        config.anyDoorSP.put(key, value)
    }

    /** Reads the memory copy first, then preferences. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> getFromSP(key: String, default: T): T {
        if (config.isMemoryCache) {
            val cached = memory[key]
            // The copy is used only if it is an instance of default's class: with default 0 and a
            // cached String "1", the read falls through to preferences.
            if (cached != null && (default == null || (default as Any).javaClass.isInstance(cached))) {
                return cached as T
            }
        }
        return getJustFromSP(key, default)
    }

    /** Writes preferences only (large values that should not stay in memory). */
    @JvmStatic
    fun putJustInSP(key: String, value: Any?) {
        memory.remove(key)
        config.anyDoorSP.put(key, value)
    }

    @JvmStatic
    fun <T> getJustFromSP(key: String, default: T): T = config.anyDoorSP.get(key, default)

    @JvmStatic
    fun putInFile(key: String, value: String?) = config.aCache.put(key, value)

    @JvmStatic
    fun getFromFile(key: String): String? = config.aCache.getAsString(key)

    @JvmStatic
    fun fileKeys(): Set<String> = config.aCache.keys()

    @JvmStatic
    fun clearFiles() = config.aCache.clear()
}
