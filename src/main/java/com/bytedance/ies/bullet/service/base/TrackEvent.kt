/*
 * Immutable tracking record with nullable fields. Its constructor is private, so instances come
 * only from Builder or the companion.
 */
package com.bytedance.ies.bullet.service.base

import org.json.JSONObject

class TrackEvent private constructor(
    val eventName: String?,
    val category: String?,
    val name: String?,
    val params: JSONObject?,
    val extraParams: JSONObject?
) {

    companion object {
        private val EMPTY = TrackEvent("", null, null, null, null)
    }

    class Builder {
        private var eventName: String = ""
        private var category: String? = null
        private var name: String? = null
        private var params: JSONObject? = null
        private var extraParams: JSONObject? = null

        /**
         * This is the only setter, so build() yields an empty eventName and null category, params
         * and extraParams.
         */
        fun setName(name: String) = apply {
            this.name = name
        }

        fun build() = TrackEvent(
            eventName, category, name, params, extraParams
        )
    }
}
