/*
 * Result model that carries a single container ID and turns it into a one-entry map through toMap.
 */
package com.bytedance.ies.xbridge.f.c

import com.bytedance.ies.xbridge.model.results.BaseModel

class ContainerIdResult : BaseModel() {
    var containerID: String? = null

    override fun provideKeyList(): List<String> {
        return listOf("containerID")
    }

    companion object {
        fun toMap(data: ContainerIdResult): Map<String, Any>? {
            val containerID = data.containerID
            // Returns null when no ID was set, so any map this yields always contains the
            // containerID key.
            if (containerID == null) {
                return null
            }
            return mutableMapOf<String, Any>().also {
                if (containerID != null) {
                    it["containerID"] = containerID
                }
            }
        }
    }
}
