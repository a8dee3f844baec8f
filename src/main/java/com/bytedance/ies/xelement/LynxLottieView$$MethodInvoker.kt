/*
 * Dispatches UI method calls by name to LynxLottieView, passing on the caller's params and
 * callback. An unrecognised name is answered with callback.invoke(3). Any exception is printed and
 * rethrown as a RuntimeException naming the method, including the one raised when params is null
 * for a method that requires it.
 */
package com.bytedance.ies.xelement

import androidx.annotation.Keep
import com.lynx.react.bridge.Callback
import com.lynx.react.bridge.ReadableMap
import com.lynx.tasm.behavior.utils.LynxUIMethodInvoker

@Keep
class `LynxLottieView$$MethodInvoker` : LynxUIMethodInvoker<LynxLottieView> {
    override fun invoke(
        ui: LynxLottieView,
        method: String?,
        params: ReadableMap?,
        callback: Callback
    ) {
        try {
            // boundingClientRect and scrollIntoView accept null params, and scrollIntoView is
            // given no callback.
            when (method) {
                "play" -> ui.play(params!!, callback)
                "pause" -> ui.pause(params!!, callback)
                "resume" -> ui.resume(params!!, callback)
                "stop" -> ui.stop(params!!, callback)
                "getDuration" -> ui.getDuration(params!!, callback)
                "isAnimating" -> ui.isAnimating(params!!, callback)
                "listenAnimationUpdate" -> ui.listenAnimationUpdate(params!!, callback)
                "boundingClientRect" -> ui.boundingClientRect(params, callback)
                "scrollIntoView" -> ui.scrollIntoView(params)
                else -> callback.invoke(3)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            throw RuntimeException("invokeMethod error: $method\n$e")
        }
    }
}
