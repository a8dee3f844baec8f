/*
 * Builds a key-sorted TreeMap from a JSON object's top-level entries, keeping each value as an
 * unconverted JsonElement; for example, {"b":1,"a":2} yields keys a then b. Input that is not an
 * object throws.
 */
package com.ss.android.anywheredoor.utils.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.util.TreeMap

class TreeMapJsonDeserializer : JsonDeserializer<TreeMap<String, Any>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): TreeMap<String, Any> {
        val treeMap = TreeMap<String, Any>()
        val jsonObject = json.asJsonObject
        for ((key, value) in jsonObject.entrySet()) {
            treeMap[key] = value
        }
        return treeMap
    }
}
