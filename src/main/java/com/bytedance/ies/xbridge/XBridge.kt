package com.bytedance.ies.xbridge

import com.bytedance.ies.xbridge.model.context.ContextHolder
import com.bytedance.ies.xbridge.model.results.BaseModel
import com.bytedance.ies.xbridge.model.params.BaseParams

interface XBridge {

    /**
     * Empty companion allows extension functions on XBridge.Companion.
     */
    companion object

    fun getName(): String

    /**
     * the access type of the bridge
     */
    fun getAccessType(): AccessType = AccessType.PRIVATE

    /**
     * the params type of the bridge
     */
    fun getParamsType(): Class<out BaseParams>? = null

    /**
     * the result type of the bridge
     */
    fun getResultType(): Class<out BaseModel>? = null

    /**
     * the method to initialize the bridge
     */
    fun initialize(context: ContextHolder)

    /**
     * the method to handle the bridge call
     */
    fun handle(params: XObject, callback: Callback2, type: BridgeType)

    /**
     * the method to release the bridge
     */
    fun release() {}

    /**
     * value is the lowercase string form of each access level.
     */
    enum class AccessType(val value: String) {
        PUBLIC("public"),
        PRIVATE("private"),
        PROTECT("protect"),
        SECURE("secure")
    }

    interface Listener {
        fun onEvent(name: String, xData: XObject?)
    }

    /**
     * Receives the result of a bridge call
     */
    interface Callback2 {

        /**
         * Result map values may be null.
         */
        fun onResult(result: Map<String, Any?>)
    }
}
