/*
 * Each reader first checks that the key exists and holds the wanted type, so a wrong type never
 * throws and the reader falls back instead. Example: for {"on": "yes"}, getBoolean(params, "on")
 * gives false and optBoolean gives null.
 */
package com.bytedance.ies.xbridge

/**
 * Reads typed values out of a bridge call's params: a missing key, a null or a value of another
 * type gives the default.
 */
object ParamUtils {

    @JvmStatic
    @JvmOverloads
    fun getString(params: XObject, key: String, default: String = ""): String =
        if (params.hasKey(key) && params.getType(key) == XValueType.String) params.getString(key) ?: default else default

    @JvmStatic
    @JvmOverloads
    fun getBoolean(params: XObject, key: String, default: Boolean = false): Boolean =
        if (params.hasKey(key) && params.getType(key) == XValueType.Boolean) params.getBoolean(key) else default

    @JvmStatic
    fun optString(params: XObject, key: String): String? =
        if (params.hasKey(key) && params.getType(key) == XValueType.String) params.getString(key) else null

    @JvmStatic
    fun optBoolean(params: XObject, key: String): Boolean? =
        if (params.hasKey(key) && params.getType(key) == XValueType.Boolean) params.getBoolean(key) else null

    @JvmStatic
    fun getMap(params: XObject, key: String): XObject? =
        if (params.hasKey(key) && params.getType(key) == XValueType.Map) params.getMap(key) else null

    /**
     * Same as getMap, since BridgeParams is an alias of XObject.
     */
    @JvmStatic
    fun getBridgeParams(params: XObject, key: String): BridgeParams? = getMap(params, key)
}
