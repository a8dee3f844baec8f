/*
 * Turns a JSON value into a list of the requested element type without failing on bad shape.
 * Non-arrays and empty arrays give an empty list, and null elements are dropped.
 */
package com.q.speech.api.model.util

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Gson 安全列表反序列化器
 */
@Keep
class SafeListDeserializer : JsonDeserializer<List<*>> {

    val gson: Gson = Gson()

    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): List<*> {
        // Parsing an empty array with typeOfT makes Gson build the collection class the caller
        // asked for, which is then filled.
        val list = gson.fromJson<MutableList<Any>>(EMPTY_LIST_JSON, typeOfT)
        if (!json.isJsonArray) {
            return list
        }

        val jsonArray: JsonArray = json.asJsonArray
        val size: Int = jsonArray.size()
        if (size <= 0) {
            return list
        }

        var type: Type = Any::class.java
        // A non-parameterized target keeps Any as the element type.
        if (typeOfT is ParameterizedType) {
            type = typeOfT.actualTypeArguments[0]
        }

        // Each element goes through the context so registered adapters apply. For List<Int>, [1,
        // null, 2] yields [1, 2].
        jsonArray.forEach { jsonElement: JsonElement ->
            val ele: Any? = context.deserialize<Any>(jsonElement, type)
            if (ele != null) list.add(ele)
        }
        return list
    }

    companion object {
        private const val EMPTY_LIST_JSON = "[]"
    }
}
