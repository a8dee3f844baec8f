/*
 * Reads a toast duration and style from bridge parameters. A non-empty style is required for
 * checkedTransfer to return an object.
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

class ToastParams : BaseParams() {
    companion object {
        // Returns null when no style is given
        fun checkedTransfer(params: BridgeParams): ToastParams? {
            val param = ToastParams()
            // Read before the style check, with 300 given to BaseParams.getInt as the fallback.
            param.duration = BaseParams.getInt(params, "duration", 300)
            param.style = ParamUtils.getString(params, "style")
            // The "medium" field default does not stop this from returning null. That default only
            // applies to instances built directly.
            if (param.style.isEmpty()) return null
            return param
        }
    }

    var duration: Int = 300
    var style: String = "medium"

    override fun provideParamList(): List<String> {
        return listOf("duration", "style")
    }
}
