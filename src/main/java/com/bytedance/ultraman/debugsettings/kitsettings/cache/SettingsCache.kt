/*
 * Keeps debug setting values as JSON strings in a concurrent map, loaded from one AnoleRepo entry
 * when the object is first used, and runs per-key callbacks whenever a value changes. put encodes
 * the value, fires that key's callbacks, then writes the whole map back to AnoleRepo only when
 * asked. get decodes a stored string into the requested class and returns null when the key is
 * missing or decoding fails. clear removes the stored entry and empties both the values and the
 * callbacks.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.cache

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.anole.AnoleRepo
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object SettingsCache {

    private val cache: ConcurrentHashMap<String, String> = loadCache()

    private fun loadCache(): ConcurrentHashMap<String, String> {
        val cacheJson = AnoleRepo.INSTANCE.get("AWEME_TEST_SETTING_PAGE_CACHE")
        val json = cacheJson ?: Gson().toJson(ConcurrentHashMap<String, String>())
        return Gson().fromJson<ConcurrentHashMap<String, String>>(json, CacheMapTypeToken().type)
    }

    private val observers = ConcurrentHashMap<String, WeakHashMap<Any, () -> Unit>>()

    fun observe(tag: Any, key: String, observable: () -> Unit) {
        // Callbacks are keyed weakly by tag, so one is dropped once its tag is garbage collected.
        val map = observers[key] ?: WeakHashMap()
        map[tag] = observable
        observers[key] = map
    }

    fun <T> get(key: String, dataClass: Class<T>): T? {
        return try {
            cache[key]?.let { Gson().fromJson(it, dataClass) }
        } catch (e: Exception) {
            null
        }
    }

    fun put(key: String, value: String, isSinglePage: Boolean): Boolean {
        // Stored as JSON, so "abc" becomes "\"abc\"", and get(key, String::class.java) turns it
        // back into abc.
        cache[key] = Gson().toJson(value)
        observers[key]?.forEach { it.value.invoke() }
        if (isSinglePage) {
            return AnoleRepo.INSTANCE.put("AWEME_TEST_SETTING_PAGE_CACHE", Gson().toJson(cache))
        }
        return true
    }

    fun clear(): Boolean {
        // An empty map returns true without touching AnoleRepo or the registered callbacks.
        if (!cache.isNotEmpty()) {
            return true
        }
        if (AnoleRepo.INSTANCE.containsKey("AWEME_TEST_SETTING_PAGE_CACHE")) {
            if (AnoleRepo.INSTANCE.remove("AWEME_TEST_SETTING_PAGE_CACHE")) {
                cache.clear()
                observers.clear()
                return true
            }
            return false
        }
        cache.clear()
        observers.clear()
        return true
    }

    private class CacheMapTypeToken : TypeToken<ConcurrentHashMap<String, String>>() {}
}
