/*
 * Routes method calls by name from Lynx to a LynxSwiperItemView. Any exception a call throws is
 * printed and rethrown as a RuntimeException that names the method and the exception.
 */
package com.bytedance.ies.xelement.banner

import androidx.annotation.Keep
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.ReadableMap
import com.lynx.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
open class `LynxSwiperItemView$$MethodInvoker` : LynxUIMethodInvoker<LynxSwiperItemView> {
    override fun invoke(
        view: LynxSwiperItemView, method: String, params: ReadableMap?, callback: Callback
    ) {
        try {
            when (method) {
                "boundingClientRect" -> view.boundingClientRect(params, callback)
                "scrollIntoView" -> view.scrollIntoView(params)
                // unknown method
                else -> callback.invoke(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("invokeMethod error: $method\n${e.toString()}")
        }
    }
}
