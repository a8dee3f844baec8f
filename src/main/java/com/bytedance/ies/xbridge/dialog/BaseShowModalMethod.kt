/*
 * Exposes the "x.showModal" bridge method with PROTECT access and declares ShowModalParams and
 * ShowModalResult as its parameter and result types. handle converts the raw params and hands them
 * straight to the subclass's showModal. An adapter callback turns a ShowModalResult into a map
 * before replying through Callback2. Unlike the action-sheet method, handle has no failure path
 * for bad input, so a null conversion result is passed on as is.
 */
package com.bytedance.ies.xbridge.dialog

import com.bytedance.ies.xbridge.XBridge.AccessType
import com.bytedance.ies.xbridge.XBridge.Callback2
import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.model.params.BaseParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.ui.model.ShowModalParams
import com.bytedance.ies.xbridge.ui.model.ShowModalResult

abstract class BaseShowModalMethod : BaseBridgeMethod() {


    /**
     * x.showModal
     */
    override fun getName(): String {
        return "x.showModal"
    }

    /**
     * PROTECT
     */
    override fun getAccessType(): AccessType {
        return AccessType.PROTECT
    }

    override fun getParamsType(): Class<out BaseParams>? {
        return ShowModalParams::class.java
    }

    override fun getResultType(): Class<out BridgeResult>? {
        return ShowModalResult::class.java
    }

    override fun handle(params: BridgeParams, callback: Callback2, type: BridgeType) {
        // There is no null check here, so whatever ShowModalParams.convert returns is given to
        // showModal, whose parameter is nullable.
        showModal(ShowModalParams.convert(params), object : ShowModalCallback {
            override fun onSuccess(result: ShowModalResult, msg: String) {
                // 结果转换
                val map = ShowModalResult.convert(result)
                if (map == null) {
                    // A result that cannot be turned into a map is reported as failure code -5
                    // instead of success.
                    onFailure(callback, -5)
                } else {
                    onSuccess(callback, map, msg)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                // Subclass failure codes and messages reach the bridge callback unchanged.
                onFailure(callback, code, msg)
            }

        }, type)
    }

    interface ShowModalCallback {
        /**
         * The empty default lets implementers report success without a message.
         */
        fun onSuccess(result: ShowModalResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }

    /**
     * Implementations must handle a null params value themselves and report the outcome only
     * through the callback.
     */
    abstract fun showModal(params: ShowModalParams?, callback: ShowModalCallback, type: BridgeType)
}
