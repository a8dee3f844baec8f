/*
 * Reads the "permission" string from bridge parameters. checkedTransfer returns a params object
 * only when that string is non-empty, and null otherwise.
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

class PermissionParams : BaseParams() {
    companion object {
        // Returns null when no permission is given
        fun checkedTransfer(params: BridgeParams): PermissionParams? {
            val param = PermissionParams()
            param.permission = ParamUtils.getString(params, "permission")
            // The check runs right after the field is assigned, so any object this method returns
            // holds a non-empty permission.
            if (param.permission.isEmpty())
                return null
            return param
        }
    }

    /**
     * Set only by checkedTransfer. Reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var permission : String

    override fun provideParamList(): List<String> {
        return listOf("permission")
    }
}
