/*
 * Reads the "eventID" string from bridge parameters. checkedTransfer returns either a params
 * object holding a non-empty id or null.
 */
package com.bytedance.ies.xbridge.system.model

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.model.params.BaseParams

class EventIdParams : BaseParams() {
    companion object {
        // Returns null when no event id is given
        fun checkedTransfer(params: BridgeParams): EventIdParams? {
            val param = EventIdParams()
            param.eventId = ParamUtils.getString(params, "eventID")
            if (param.eventId.isEmpty())
                return null
            return param
        }
    }

    /**
     * Set only inside checkedTransfer. Reading it on an instance that was built directly and never
     * assigned throws UninitializedPropertyAccessException.
     */
    lateinit var eventId : String

    override fun provideParamList(): List<String> {
        return listOf("eventID")
    }
}
