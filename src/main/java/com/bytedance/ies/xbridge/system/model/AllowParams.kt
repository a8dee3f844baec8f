/*
 * Reads the "allow" flag from bridge parameters into a params object. The parse method passes true
 * as the fallback to ParamUtils.getBoolean.
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

class AllowParams : BaseParams() {

    companion object {
        fun parse(params: BridgeParams): AllowParams {
            val param = AllowParams()
            param.allow = ParamUtils.getBoolean(params, "allow", true)
            return param
        }
    }

    /**
     * Starts as true, the same default that parse passes to getBoolean.
     */
    var allow: Boolean = true

    override fun provideParamList(): List<String> {
        return listOf("allow")
    }
}
