/*
 * Result model for the availability check, which lists its three keys and converts itself to a
 * bridge map.
 */
package com.bytedance.ies.xbridge.f.c

import com.bytedance.ies.xbridge.model.results.BaseModel

class AvailabilityResult : BaseModel() {
    var isAvailable: Boolean? = null
    var params: List<String> = emptyList()
    var results: List<String> = emptyList()

    override fun provideKeyList(): List<String> {
        return listOf("isAvailable", "params", "results")
    }

    companion object {
        fun toMap(data: AvailabilityResult): Map<String, Any>? {
            val isAvailable  = data.isAvailable
            // A null isAvailable makes toMap return null instead of a partial map; the two lists
            // default to empty, so they are present in every map that is returned.
            if (isAvailable == null) return null
            val values = mutableMapOf<String, Any>()
            values["isAvailable"] = data.isAvailable!!
            values["params"] = data.params
            values["results"] = data.results
            return values
        }
    }
}
