/*
 * Holds the closeView parameters and builds them from raw bridge parameters. The keys read are
 * "containerID" and "animated", and an empty ID is turned into null.
 */
package com.bytedance.ies.xbridge.router.params

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

/**
 * @desc: CloseViewParams model
 */
class CloseViewParams : BaseParams() {

    var containerId: String? = null

    var animated: Boolean = false

    override fun provideParamList(): List<String> {
        // These key names match the ones read in fromParams, with a capital ID unlike the
        // property.
        return listOf("containerID", "animated")
    }

    companion object {
        fun fromParams(params: BridgeParams): CloseViewParams {
            val id = ParamUtils.optString(params, "containerID")
            val animated = ParamUtils.optBoolean(params, "animated")
            val result = CloseViewParams()
            // An empty ID is treated like a missing one, so "" leaves containerId null.
            if (!id.isNullOrEmpty()) {
                result.containerId = id
            }
            // A null from optBoolean becomes false.
            result.animated = animated ?: false
            return result
        }
    }
}
