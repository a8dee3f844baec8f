/*
 * Holds an optional status string as a result model. It turns that string into a map with the key
 * "status", or into null when there is no status.
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.model.results.BaseModel

class StatusResult : BaseModel() {

    companion object {
        // Returns null when no status is set
        fun toMap(data: StatusResult): Map<String, Any>? {
            // The outer check decides between a map and null. The inner let repeats the check
            // because status is a var that Kotlin cannot smart-cast. For example, "ok" gives
            // {"status": "ok"}.
            return if (data.status != null) {
                mutableMapOf<String, Any>().also { map ->
                    data.status?.let { map.put("status", it) }
                }
            } else null
        }
    }

    var status: String? = null

    override fun provideResultList(): List<String> {
        return listOf("status")
    }
}
