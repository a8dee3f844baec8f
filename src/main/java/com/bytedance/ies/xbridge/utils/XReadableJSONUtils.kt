/*
 * Wraps org.json values as the bridge's XObject, XArray and XValue read views, and flattens those
 * views back to JSONObject and JSONArray. Reads go through typeOf, which maps a JSON value to an
 * XValueType, and plain, which turns nested JSON into Kotlin maps and lists. Writes walk toMap or
 * toList output with toJson, rebuilding nested maps and lists. The wrappers keep the JSONObject
 * they are given, so later changes to it show up in reads.
 */
package com.bytedance.ies.xbridge.utils

import com.bytedance.ies.xbridge.StatusInfo
import com.bytedance.ies.xbridge.XArray
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.XValue
import com.bytedance.ies.xbridge.XValueType
import org.json.JSONArray
import org.json.JSONObject

/**
 * Converts between the JSON a page sends or receives and the bridge's XObject / XArray values.
 */
object XReadableJSONUtils {

    @JvmStatic
    fun jsonToXReadableMap(json: JSONObject): XObject = JsonXObject(json)

    @JvmStatic
    fun xReadableMapToJSONObject(map: XObject?): JSONObject {
        val json = JSONObject()
        // A null map, or one whose toMap gives null, yields an empty JSONObject.
        map?.toMap()?.forEach { (key, value) -> json.put(key, toJson(value)) }
        return json
    }

    @JvmStatic
    fun xReadableArrayToJSONArray(array: XArray?): JSONArray {
        val json = JSONArray()
        array?.toList()?.forEach { json.put(toJson(it)) }
        return json
    }

    /**
     * Maps and lists are rebuilt recursively, with map keys turned to strings. Strings, numbers
     * and booleans go in unchanged. JSONObject.put with a null value removes the key, so a null
     * map entry is left out.
     */
    private fun toJson(value: Any?): Any? = when (value) {
        is Map<*, *> -> JSONObject().also { o -> value.forEach { (k, v) -> o.put(k.toString(), toJson(v)) } }
        is List<*> -> JSONArray().also { a -> value.forEach { a.put(toJson(it)) } }
        else -> value
    }

    private fun typeOf(value: Any?): XValueType = when (value) {
        // JSON null counts as Null, like Kotlin null. Int and Long are Int, and other numbers are
        // Number, so 3 is Int and 3.5 is Number. Unknown types also fall to Null.
        null, JSONObject.NULL -> XValueType.Null
        is Boolean -> XValueType.Boolean
        is Int, is Long -> XValueType.Int
        is Number -> XValueType.Number
        is String -> XValueType.String
        is JSONObject -> XValueType.Map
        is JSONArray -> XValueType.Array
        else -> XValueType.Null
    }

    /**
     * plain recurses through the wrappers' toMap and toList, so a nested object becomes nested
     * Kotlin maps, and JSON null becomes Kotlin null.
     */
    private fun plain(value: Any?): Any? = when (value) {
        JSONObject.NULL -> null
        is JSONObject -> JsonXObject(value).toMap()
        is JSONArray -> JsonXArray(value).toList()
        else -> value
    }

    private class JsonXValue(private val value: Any?) : XValue {
        /**
         * Each as* is an unchecked cast: asString on a number throws ClassCastException. getType
         * tells which reader fits.
         */
        override fun asMap(): XObject = JsonXObject(value as JSONObject)
        override fun asArray(): XArray = JsonXArray(value as JSONArray)
        override fun asString(): String = value as String
        override fun asInt(): Int = (value as Number).toInt()
        override fun asDouble(): Double = (value as Number).toDouble()
        override fun asBoolean(): Boolean = value as Boolean
        override fun getType(): XValueType = typeOf(value)
    }

    private class JsonXObject(private val json: JSONObject) : XObject {
        /**
         * A key present with JSON null still gives a value, of type Null; only an absent key gives
         * null.
         */
        override fun getValue(key: String): XValue? = if (json.has(key)) JsonXValue(json.opt(key)) else null
        override fun getMap(key: String): XObject? = json.optJSONObject(key)?.let { JsonXObject(it) }
        override fun getArray(key: String): XArray? = json.optJSONArray(key)?.let { JsonXArray(it) }
        /**
         * A non-string such as 5 gives null rather than "5". getInt and getBoolean fall back to 0
         * and false. getDouble passes 0.0 explicitly, so a missing key gives 0.0 instead of
         * optDouble's NaN.
         */
        override fun getString(key: String): String? = json.opt(key) as? String
        override fun getInt(key: String): Int = json.optInt(key)
        override fun getDouble(key: String): Double = json.optDouble(key, 0.0)
        override fun getBoolean(key: String): Boolean = json.optBoolean(key)
        override fun isNull(key: String): Boolean = json.isNull(key)
        /**
         * Every object wrapper reports success with an empty message through the shared OK.
         */
        override fun getStatus(): StatusInfo = OK
        override fun hasKey(key: String): Boolean = json.has(key)
        override fun getType(key: String): XValueType = typeOf(json.opt(key))
        override fun toMap(): Map<String, Any>? {
            val map = LinkedHashMap<String, Any>()
            // Keys whose value is JSON null are left out, because plain gives null and let skips
            // it. For example, {"a":1,"b":null} gives {a=1}.
            json.keys().forEach { key -> plain(json.opt(key))?.let { map[key] = it } }
            return map
        }
    }

    private class JsonXArray(private val json: JSONArray) : XArray {
        override fun getSize(): Int = json.length()
        /**
         * An out-of-range index gives null instead of throwing.
         */
        override fun getValue(index: Int): XValue? = if (index in 0 until json.length()) JsonXValue(json.opt(index)) else null
        override fun getMap(index: Int): XObject? = json.optJSONObject(index)?.let { JsonXObject(it) }
        override fun getArray(index: Int): XArray? = json.optJSONArray(index)?.let { JsonXArray(it) }
        override fun getString(index: Int): String? = json.opt(index) as? String
        override fun getInt(index: Int): Int = json.optInt(index)
        override fun getDouble(index: Int): Double = json.optDouble(index, 0.0)
        override fun getBoolean(index: Int): Boolean = json.optBoolean(index)
        override fun getType(index: Int): XValueType = typeOf(json.opt(index))
        /**
         * mapNotNull drops JSON nulls, so [1, null, 2] becomes [1, 2] and later elements move to
         * lower indices.
         */
        override fun toList(): List<Any>? = (0 until json.length()).mapNotNull { plain(json.opt(it)) }
    }

    private val OK = object : StatusInfo {
        override fun getMessage(): String = ""
        override fun isSuccess(): Boolean = true
    }
}
