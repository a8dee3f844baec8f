/*
 * Read-only, index-based view of a bridge array, with typed getters, a per-element type and
 * conversion to a plain list.
 */
package com.bytedance.ies.xbridge

interface XArray {

    fun getSize(): Int

    fun getValue(index: Int): XValue?

    fun getMap(index: Int): XObject?

    fun getArray(index: Int): XArray?

    fun getString(index: Int): String?

    fun getInt(index: Int): Int

    fun getDouble(index: Int): Double

    fun getBoolean(index: Int): Boolean

    fun getType(index: Int): XValueType

    fun toList(): List<Any>?
}
