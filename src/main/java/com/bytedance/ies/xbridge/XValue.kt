/*
 * A single bridge value that reports its XValueType and converts to the matching form.
 */
package com.bytedance.ies.xbridge

interface XValue {

    fun asMap(): XObject

    fun asArray(): XArray

    fun asString(): String

    fun asInt(): Int

    fun asDouble(): Double

    fun asBoolean(): Boolean

    fun getType(): XValueType
}
