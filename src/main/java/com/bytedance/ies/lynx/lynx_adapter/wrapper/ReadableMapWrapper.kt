/*
 * Gives key-based read access to a map of mixed values. Most getters come in pairs, one taking a
 * default value and one without. hasKey, isNull and getType let callers check a key before reading
 * it, and toHashMap converts the whole map.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

import androidx.annotation.Keep

@Keep
interface ReadableMapWrapper {
    fun hasKey(key: String): Boolean
    fun getBoolean(key: String, default: Boolean): Boolean
    fun getBoolean(key: String): Boolean
    fun getDouble(key: String, default: Double): Double
    fun getDouble(key: String): Double
    fun getInt(key: String, default: Int): Int
    fun getInt(key: String): Int
    fun getString(key: String, default: String): String
    fun getString(key: String): String
    fun getArray(key: String, default: ReadableArrayWrapper): ReadableArrayWrapper
    fun getArray(key: String): ReadableArrayWrapper
    fun getMap(key: String, default: ReadableMapWrapper): ReadableMapWrapper?
    fun getMap(key: String): ReadableMapWrapper?
    fun toHashMap(): HashMap<String, Any>
    fun isNull(key: String): Boolean
    fun getByteArray(key: String): ByteArray
    fun getByteArray(key: String, default: ByteArray): ByteArray
    /**
     * Unlike the other typed getters, both getLong overloads and both getMap overloads return
     * nullable values, even when a default is given.
     */
    fun getLong(key: String): Long?
    fun getLong(key: String, default: Long): Long?
    fun getType(key: String): ReadableTypeWrapper
    fun size(): Int
    fun getDynamic(key: String): DynamicWrapper?
}
