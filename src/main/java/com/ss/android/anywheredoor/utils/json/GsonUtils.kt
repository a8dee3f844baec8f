/*
 * Routes all JSON reading and writing through one lazily built, shared Gson that hands TreeMap
 * targets to TreeMapJsonDeserializer.
 */
package com.ss.android.anywheredoor.utils.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type
import java.util.TreeMap

object GsonUtils {
    @JvmStatic
    val defaultGson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(TreeMap::class.java, TreeMapJsonDeserializer())
            .create()
    }

    @JvmStatic
    fun <T> fromJson(s: String?, classOfT: Class<T>): T {
        return defaultGson.fromJson(s, classOfT)
    }

    @JvmStatic
    fun <T> fromJsonSafely(s: String?, classOfT: Class<T>): T? {
        return try {
            fromJson(s, classOfT)
        } catch (t: Throwable) {
            t.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun toJson(src: Any?): String = defaultGson.toJson(src)

    @JvmStatic
    fun <T> fromJson(s: String?, type: Type): T {
        return defaultGson.fromJson(s, type)
    }
}
