/*
 * Answers whether a named bridge method is registered for the calling container. It looks up the
 * method map for the bridge type and the context's title, then reports availability together with
 * the parameter and result keys that the registered class declares. Both branches report through
 * onSuccess, so a missing map still yields a result with isAvailable false rather than a failure.
 */
package com.bytedance.ies.xbridge.f.b

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.XBridgeManager
import com.bytedance.ies.xbridge.contract.Titled
import com.bytedance.ies.xbridge.method.base.CanIUseBaseMethod
import com.bytedance.ies.xbridge.f.c.AvailabilityResult
import com.bytedance.ies.xbridge.f.c.MethodParams
import com.bytedance.ies.xbridge.model.results.BaseModel
import com.bytedance.ies.xbridge.model.params.BaseParams

class AvailabilityMethod : CanIUseBaseMethod() {
    override fun handle(params: MethodParams, callback: ResultCallback, type: BridgeType) {
        val method = params.method
        // Falls back to the title DEFAULT when there is no context holder or no Titled entry in
        // it.
        val title = contextHolder?.get(Titled::class.java)?.title ?: "DEFAULT"
        val methodMap = XBridgeManager.getBridgeMap(type, title)
        if (methodMap != null) {
            val result = AvailabilityResult()
            result.isAvailable = methodMap.containsKey(method)
            // The registered class is instantiated once for each key list; either list stays empty
            // when its type getter returns null.
            methodMap[method]?.let { clazz ->
                // parameter keys declared by the method
                (clazz.newInstance() as XBridge).getParamsType()?.let { paramsType ->
                    result.params = (paramsType.newInstance() as BaseParams).provideParamList()
                }
                // result keys declared by the method
                (clazz.newInstance() as XBridge).getResultType()?.let { rstType ->
                    result.results = (rstType.newInstance() as BaseModel).provideKeyList()
                }
            }
            callback.onSuccess(result)
        } else {
            val result = AvailabilityResult()
            result.isAvailable = false
            callback.onSuccess(result)
        }
    }
}
