/*
 * Result model carrying one status string; toMap gives a one-entry map under "status", or null
 * when status is unset.
 */
package com.bytedance.ies.xbridge.account

import com.bytedance.ies.xbridge.model.results.BaseModel

class StatusResult : BaseModel() {

    var status: String? = null

    override fun provideParamList(): List<String> {
        return listOf(
            "status"
        )
    }

    companion object {
        fun toMap(params: StatusResult): Map<String, Any>? {
            // A null status yields null rather than an empty map.
            if (params.status == null) return null
            return mutableMapOf<String, Any>().apply {
                params.status?.let {
                    this["status"] = it
                }
            }
        }
    }
}
