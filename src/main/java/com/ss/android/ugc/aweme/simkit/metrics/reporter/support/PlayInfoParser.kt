/*
 * Parses with org.json and maps each top-level key to the value JSONObject returns for it. Nested
 * objects and arrays stay JSONObject or JSONArray values, and a JSON null stays JSONObject.NULL.
 */
package com.ss.android.ugc.aweme.simkit.metrics.reporter.support

import org.json.JSONObject

/**
 * Reads the extra play info a play request carries (a JSON object as a string) into the flat map
 * the stop event reports; empty for no info, and for info that is not a JSON object.
 */
object PlayInfoParser {

    fun parse(extra: String?): Map<String, Any> {
        if (extra.isNullOrEmpty()) return emptyMap()
        return try {
            val json = JSONObject(extra)
            json.keys().asSequence().associateWith { json.get(it) }
        } catch (e: Exception) {
            emptyMap()
        }
    }
}
