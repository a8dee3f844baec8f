/*
 * Holds an optional event id as a result model and turns it into a map with the key "eventID".
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.model.results.BaseModel

class EventIdResult : BaseModel() {
    companion object {
        fun toMap(data: EventIdResult): Map<String, Any> {
            // A null eventId gives an empty map rather than null, unlike StatusResult.toMap. For
            // example, "e1" gives {"eventID": "e1"}.
            return mutableMapOf<String, Any>().also { map ->
                data.eventId?.let { map.put("eventID", it) }
            }
        }
    }

    var eventId: String? = null

    override fun provideResultList(): List<String> {
        return listOf("eventID")
    }
}
