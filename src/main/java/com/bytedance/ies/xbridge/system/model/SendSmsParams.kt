/*
 * Reads a phone number and message content from bridge parameters for sending an SMS.
 * checkedTransfer returns an object only when both strings are non-empty.
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

class SendSmsParams : BaseParams() {

    companion object {

        // Returns null when the phone number or the content is empty
        fun checkedTransfer(params: BridgeParams): SendSmsParams? {
            val param = SendSmsParams()
            param.phoneNumber = ParamUtils.getString(params, "phoneNumber")
            // Returns before content is read, so an empty number means "content" is never fetched.
            if (param.phoneNumber.isEmpty()) return null
            param.content = ParamUtils.getString(params, "content")
            if (param.content.isEmpty()) return null
            return param
        }
    }

    /**
     * Both fields are set together only along the successful path of checkedTransfer. Reading
     * either field earlier throws UninitializedPropertyAccessException.
     */
    lateinit var phoneNumber: String
    lateinit var content: String

    override fun provideParamList(): List<String> {
        return listOf("phoneNumber", "content")
    }
}
