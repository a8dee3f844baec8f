/*
 * Gives index-based read access to an array of mixed values. It offers a typed getter for each
 * element kind, getType and isNull to check an element before reading it, size for bounds, and
 * toArrayList to convert the whole array. Keep preserves it under shrinking.
 */
package com.bytedance.ies.lynx.lynx_adapter.wrapper

import androidx.annotation.Keep

@Keep
interface ReadableArrayWrapper {
    fun getBoolean(index: Int): Boolean
    fun getDouble(index: Int): Double
    fun getInt(index: Int): Int
    fun getString(index: Int): String
    fun getArray(index: Int): ReadableArrayWrapper
    fun getMap(index: Int): ReadableMapWrapper?
    fun size(): Int
    fun getType(index: Int): ReadableTypeWrapper
    fun isNull(index: Int): Boolean
    fun getByte(index: Int): Byte
    fun getShort(index: Int): Short
    fun getChar(index: Int): Char
    fun getLong(index: Int): Long
    fun getByteArray(index: Int): ByteArray
    fun toArrayList(): ArrayList<Any>
    fun getDynamic(index: Int): DynamicWrapper
}
