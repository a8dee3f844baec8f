/*
 * Shares one lazily built Gson that leaves characters such as <, > and = unescaped; toJsonString
 * is the same call as toJson.
 */
package com.q.b.a.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * The SDK's JSON helper over Gson, for request/response models and engine payloads. Reached both
 * as JsonUtils.x and JsonUtils.instance.x.
 */
object JsonUtils {
    private val gson: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }

    val instance: JsonUtils
        get() = this

    fun toJson(target: Any?): String = gson.toJson(target)

    fun toJsonString(target: Any?): String = toJson(target)

    /** A null or malformed string gives null. */
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        // An empty string is treated like null before Gson sees it.
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: Exception) {
            null
        }
    }
}
