/*
 * Property delegate that ties a property to one key in a SpeechPrefs store, reading through
 * getValue with its default and cache flag and writing through putValue. Exceptions from the store
 * are logged; reads then return the default and failed writes are dropped.
 */
package com.q.b.prefs

import com.q.common.core.logging.QLogger
import kotlin.reflect.KProperty

class PrefDelegate<T>(
    private val sp: SpeechPrefs,
    private val key: String,
    private val defaultValue: T,
    private val useCache: Boolean = false
) {
    @Suppress("UNCHECKED_CAST")
    operator fun getValue(thisRef: Any, property: KProperty<*>): T {
        return try {
            sp.getValue(key, defaultValue, useCache) as T
        } catch (e: Exception) {
            QLogger.error(e.toString())
            defaultValue
        }
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        try {
            sp.putValue(key, value)
        } catch (e: Exception) {
            QLogger.error(e.toString())
        }
    }

    companion object
}
