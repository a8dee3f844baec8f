/*
 * Reads the "phoneNumber" string from bridge parameters. checkedTransfer returns a params object
 * carrying a non-empty number, or null when the string read is empty.
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

class PhoneNumberParams : BaseParams() {

    companion object {
        // Returns null when no phone number is given
        fun checkedTransfer(params: BridgeParams): PhoneNumberParams? {
            val param = PhoneNumberParams()
            param.phoneNumber = ParamUtils.getString(params, "phoneNumber")
            if (param.phoneNumber.isEmpty()) return null
            return param
        }
    }

    /**
     * Set only in checkedTransfer. Reading it on a directly built instance before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: String

    override fun provideParamList(): List<String> {
        return listOf("phoneNumber")
    }
}
