package com.bytedance.ies.xbridge.dialog

import com.bytedance.ies.xbridge.BridgeMethod.AccessType
import com.bytedance.ies.xbridge.BridgeMethod.Callback2
import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeResult
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.core.BaseBridgeMethod
import com.bytedance.ies.xbridge.ui.model.ShowModalParams
import com.bytedance.ies.xbridge.ui.model.ShowModalResult

abstract class BaseShowModalMethod : BaseBridgeMethod() {


    /**
     * x.showModal
     */
    override fun getMethodName(): String {
        return "x.showModal"
    }

    /**
     * PROTECT
     */
    override fun getAccessType(): AccessType {
        return AccessType.PROTECT
    }

    override fun getParamsClass(): Class<out BridgeParams?>? {
        return ShowModalParams::class.java
    }

    override fun getResultClass(): Class<out BridgeResult?>? {
        return ShowModalResult::class.java
    }

    override fun execute(params: BridgeParams, callback: Callback2, type: BridgeType) {
        // Unlike the action sheet method, a failed conversion is not rejected here: the possibly
        // null params go straight to showModal, which must handle null itself.
        showModal(ShowModalParams.convert(params), object : ShowModalCallback {
            override fun onSuccess(result: ShowModalResult, msg: String) {
                // 结果转换
                val map = ShowModalResult.convert(result)
                // A result that cannot be turned into a map is reported as -5 rather than as
                // success.
                if (map == null) {
                    reportFailure(callback, -5)
                } else {
                    reportSuccess(callback, map, msg)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                // Failure codes and messages from the implementation are forwarded unchanged.
                reportFailure(callback, code, msg)
            }

        }, type)
    }

    interface ShowModalCallback {
        fun onSuccess(result: ShowModalResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }

    /**
     * params may be null when conversion fails; implementations decide how to report that through
     * callback.
     */
    abstract fun showModal(params: ShowModalParams?, callback: ShowModalCallback, type: BridgeType)
}
