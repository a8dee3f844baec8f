/*
 * Converts a model container to and from JSON with Gson, adding type hints so that values can be
 * rebuilt as their own classes. serialize tags each JSON object with a commonModelType class name
 * and appends an item class name to each array. deserialize reads those hints back with
 * Class.forName and parses the values with a new Gson. An empty map is written as JSON null, and
 * JSON null reads back as an empty map.
 */
package com.ss.android.ugc.aweme

import androidx.annotation.Keep

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap

@Keep
class ContainerJsonDeserializer : JsonDeserializer<ConcurrentHashMap<String, Any>>, JsonSerializer<ConcurrentHashMap<String, Any>> {
    override fun serialize(src: ConcurrentHashMap<String, Any>,
                           typeOfSrc: Type,
                           context: JsonSerializationContext): JsonElement {
        if (src.isEmpty()) {
            return JsonNull.INSTANCE
        }
        val result = JsonObject()
        val gson = Gson()
        for ((key, value) in src.entries) {
            // Primitives and strings pass through without a tag. For example, a list of two items
            // of one class becomes [{...},{...},"<class>"], and the name is java.lang.Object when
            // the list is empty.
            val element = gson.toJsonTree(value)
            if (element.isJsonObject) {
                // Objects record their own class name so they can be rebuilt later
                element.asJsonObject.addProperty("commonModelType", value.javaClass.name)
            } else if (element.isJsonArray) {
                // Arrays end with the class name of their last item
                element.asJsonArray.add(
                    (when (value) {
                        is Collection<*> -> value.toList()
                        is Array<*> -> value.toList()
                        else -> emptyList<Any?>()
                    })
                        .takeUnless { list -> list.isEmpty() }
                        ?.last()
                        ?.let { last -> last.javaClass.name }
                        ?: Object::class.java.name
                )
            }
            result.add(key, element)
        }
        return result
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ConcurrentHashMap<String, Any> {
        val result = ConcurrentHashMap<String, Any>()
        if (json.isJsonNull) {
            return result
        }
        val container = json.asJsonObject
        val gson = Gson()
        for ((key, element) in container.entrySet()) {
            if (element.isJsonObject) {
                val typeFiled = element.asJsonObject.get("commonModelType").asString
                // An entry whose recorded class cannot be loaded is dropped instead of failing the
                // whole map.
                val objectModelClass = try {
                    Class.forName(typeFiled)
                } catch (e: Exception) {
                    continue
                }
                val obj = gson.fromJson<Any>(element, objectModelClass) ?: continue
                result[key] = obj
            } else if (element.isJsonArray) {
                val arrayField = element.asJsonArray
                val lastModelName = arrayField.last().asString
                val lastModelClass = try {
                    Class.forName(lastModelName)
                } catch (e: Exception) {
                    continue
                }
                // The last element is the class name, so only the elements before it are parsed,
                // all as that class.
                result[key] = arrayField.take(arrayField.size() - 1).map {
                    gson.fromJson<Any>(it, lastModelClass)
                }.toList()
            } else if (element.isJsonPrimitive) {
                // Gson parses an untyped primitive as a String, Double or Boolean. JSON null
                // entries match no branch and are left out.
                val primitive = gson.fromJson<Any>(element, Any::class.java) ?: continue
                result[key] = primitive
            }
        }
        return result
    }
}
