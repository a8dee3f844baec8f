/*
 * Key-based read access to a bridge object, with typed getters, per-key types, a status and
 * conversion to a plain map.
 */
package com.bytedance.ies.xbridge

interface XObject {

    fun getValue(key: String): XValue?

    fun getMap(key: String): XObject?

    fun getArray(key: String): XArray?

    fun getString(key: String): String?

    fun getInt(key: String): Int

    fun getDouble(key: String): Double

    fun getBoolean(key: String): Boolean

    fun isNull(key: String): Boolean

    fun getStatus(): StatusInfo

    fun hasKey(key: String): Boolean

    fun getType(key: String): XValueType

    fun toMap(): Map<String, Any>?
}
