/*
 * Exposes the "x.showActionSheet" bridge method with PROTECT access and leaves the actual sheet
 * display to a subclass. handle turns the raw BridgeParams into ActionSheetParams and calls
 * showSheet with an adapter callback. The adapter converts an ActionSheetResult back into a map
 * before replying through the bridge's Callback2.
 */
package com.bytedance.ies.xbridge.dialog

import com.bytedance.ies.xbridge.XBridge.AccessType
import com.bytedance.ies.xbridge.XBridge.Callback2
import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.ui.model.ActionSheetParams
import com.bytedance.ies.xbridge.ui.model.ActionSheetResult

abstract class BaseShowActionSheetMethod : BaseBridgeMethod() {


    /**
     * x.showActionSheet
     */
    override fun getName(): String {
        return "x.showActionSheet"
    }

    /**
     * PROTECT
     */
    override fun getAccessType(): AccessType {
        return AccessType.PROTECT
    }

    override fun handle(params: BridgeParams, callback: Callback2, type: BridgeType) {

        // 参数转换
        val xReq = ActionSheetParams.convert(params)
        // 参数转换失败
        if (xReq == null) {
            // If conversion yields null, the call ends here with code -3 and showSheet is never
            // invoked.
            onFailure(callback, -3)
            return
        }
        showSheet(xReq, object : ShowActionSheetCallback {
            override fun onSuccess(result: ActionSheetResult, msg: String) {
                // 结果转换
                val map = ActionSheetResult.convert(result)
                if (map == null) {
                    // A result that cannot be turned into a map is reported as failure code -5,
                    // not as success.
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

    interface ShowActionSheetCallback {
        /**
         * The empty default lets implementers report success without a message.
         */
        fun onSuccess(result: ActionSheetResult, msg: String = "")
        fun onFailure(code: Int, msg: String)
    }

    /**
     * Implementations receive already-validated, non-null params and report the outcome only
     * through the given callback.
     */
    abstract fun showSheet(params: ActionSheetParams, callback: ShowActionSheetCallback, type: BridgeType)
}
