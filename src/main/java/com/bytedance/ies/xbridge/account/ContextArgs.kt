/*
 * Wraps an optional nested "context" parameter: create copies the BridgeParams found under that
 * key into a new instance, and provideParamList names the same key.
 */
package com.bytedance.ies.xbridge.account

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

class ContextArgs : BaseParams() {
    var context: BridgeParams? = null

    override fun provideParamList(): List<String> {
        return listOf(
            "context"
        )
    }

    companion object {
        fun create(params: BridgeParams): ContextArgs {
            val transformedParams = ContextArgs()
            // When the lookup yields null, context keeps its null default instead of being
            // overwritten.
            ParamUtils.getBridgeParams(params, "context")?.let {
                transformedParams.context = it
            }
            return transformedParams
        }
    }
}
