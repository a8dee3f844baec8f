/*
 * Defines the private bridge method x.getStorageInfo and leaves the real work to subclasses
 * through execute. handle parses the raw parameters into AppInfoParams and gives execute an
 * adapter in place of the caller's Callback2. The adapter turns each typed StorageInfoResult back
 * into a map before reporting success. It passes errors on unchanged. Subclasses therefore never
 * touch Callback2 or maps directly.
 */
package com.bytedance.ies.xbridge.storage

import com.bytedance.ies.xbridge.BridgeParams
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.base.BaseBridgeMethod
import com.bytedance.ies.xbridge.model.params.AppInfoParams
import com.bytedance.ies.xbridge.storage.model.StorageInfoResult

abstract class StorageInfoMethod : BaseBridgeMethod() {
    private val methodName = "x.getStorageInfo"
    private val accessPermission = XBridge.AccessType.PRIVATE

    override fun getName(): String = methodName

    override fun getAccessType(): XBridge.AccessType = accessPermission

    override fun getParamsType(): Class<AppInfoParams> = AppInfoParams::class.java

    override fun getResultType(): Class<StorageInfoResult> =
        StorageInfoResult::class.java

    /**
     * Wraps the caller's XBridge.Callback2 so that subclasses work with typed results instead of
     * maps.
     */
    override fun handle(params: BridgeParams, callback: XBridge.Callback2, type: BridgeType) {
        val internalCallback =
            object : StorageInfoCallback {
                override fun onSuccess(
                    result: StorageInfoResult,
                    msg: String
                ) {
                    // When toMap returns null, the call is reported as a failure with code -5
                    // instead of a success.
                    val internalResult = StorageInfoResult.toMap(result)
                    if (internalResult != null) {
                        onSuccess(callback, internalResult, msg)
                    } else {
                        onFailure(callback, -5)
                    }
                }

                override fun onError(code: Int, msg: String) {
                    // The code and message from the subclass go to the caller as given.
                    onFailure(callback, code, msg)
                }
            }

        // Parsing runs before execute. Execute receives only the adapter, so every result goes
        // through the map conversion above.
        execute(AppInfoParams.parse(params), internalCallback, type)
    }

    interface StorageInfoCallback {
        /**
         * msg defaults to an empty string, so a subclass can report success with just a result.
         */
        fun onSuccess(result: StorageInfoResult, msg: String = "")

        fun onError(code: Int, msg: String)
    }

    abstract fun execute(
        params: AppInfoParams,
        callback: StorageInfoCallback,
        type: BridgeType
    )
}
