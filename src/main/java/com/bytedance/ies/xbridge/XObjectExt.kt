/*
 * Adds extension readers on XObject that either delegate to ParamUtils or repeat its key-and-type
 * check.
 */
package com.bytedance.ies.xbridge

/*
 * Typed reads out of a bridge call's params: a missing key, a null or a value of another type
 * gives the default (or null for opt* of objects and arrays).
 */

fun XObject.optString(key: String, default: String = ""): String = ParamUtils.getString(this, key, default)

/**
 * Unlike ParamUtils.optBoolean, a missing or mistyped key gives the default, false unless one is
 * given, and never null.
 */
fun XObject.optBoolean(key: String, default: Boolean = false): Boolean = ParamUtils.getBoolean(this, key, default)

fun XObject.optArray(key: String): XArray? =
    if (hasKey(key) && getType(key) == XValueType.Array) getArray(key) else null

fun XObject.optBridgeParams(key: String): BridgeParams? = ParamUtils.getMap(this, key)

/**
 * optBridgeParams and getObject both read a Map entry exactly as ParamUtils.getMap does.
 */
fun XObject.getObject(key: String): XObject? = ParamUtils.getMap(this, key)
