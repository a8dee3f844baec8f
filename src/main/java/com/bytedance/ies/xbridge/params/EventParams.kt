package com.bytedance.ies.xbridge.params

import com.bytedance.ies.xbridge.ParamUtils
import com.bytedance.ies.xbridge.XObject
import com.bytedance.ies.xbridge.model.params.BaseParams

/**
 * Param for log-event
 * <ul>
 *
 * eventName : String , event name for the event
 *
 * params : XObject , detail params for the event
 *
 * </ul>
 */
class EventParams : BaseParams() {

    /**
     * event name
     */
    lateinit var eventName : String

    /**
     * detail params
     */
    lateinit var params : XObject

    /**
     * fromMap returns null unless eventName is non-empty and params is present as a map, so a
     * returned instance always has both lateinit fields set.
     */
    companion object {
        /**
         * create a instance of EventParams from XObject
         */
        fun fromMap(map: XObject) : EventParams? {
            ParamUtils.getString(map,"eventName").let {
                // An empty eventName rejects the whole input, even when params is present.
                if (it.isEmpty()) return null
                ParamUtils.getMap(map,"params")?.let { params ->
                    return EventParams().also { instance ->
                        instance.eventName = it
                        instance.params = params
                    }
                }
            }
            // Reached only when params is absent or not a map.
            return null
        }
    }

    override fun provideParamList(): List<String> = listOf("eventName", "params")
}
