/*
 * Applies one changed property at a time to a LynxLottieView by matching its key and passing the
 * value read from propsManager to the matching setter; unmatched keys go to the base setter.
 * Several keys are aliases that reach the same setter: start-frame and startframe, end-frame and
 * endframe, rate and update-rate, repeat-count and repetcount. Any exception inside the match is
 * rethrown as a RuntimeException carrying the key.
 */
package com.bytedance.ies.xelement

import com.lynx.tasm.behavior.StylesDiffMap
import com.lynx.tasm.behavior.ui.LynxBaseUI
import com.lynx.tasm.behavior.ui.`LynxUI$$PropsSetter`

class `LynxLottieView$$PropsSetter` : `LynxUI$$PropsSetter`() {
    override fun setProperty(ui: LynxBaseUI?, key: String?, propsManager: StylesDiffMap?) {
        // Unchecked cast: a ui of another type throws here, before the try, so that exception is
        // not wrapped.
        val lynxLottieView: LynxLottieView = ui as LynxLottieView
        try {
            // The second argument of each a(...) call matches the value in the setter's @m
            // annotation where one is given, for example -1 for endframe and 6 for rate.
            when (key) {
                "auto-reverse" -> lynxLottieView.setReverseMode(propsManager!!.a(key, false))
                "autoplay" -> lynxLottieView.setAutoPlay(propsManager!!.a(key, true))
                "end-frame" -> lynxLottieView.setEndFrame2(propsManager!!.a(key, -1))
                "endframe" -> lynxLottieView.setEndFrame(propsManager!!.a(key, -1))
                "json" -> lynxLottieView.setJson(propsManager!!.c(key))
                "keeplastframe" -> lynxLottieView.setKeepLastFrame(propsManager!!.a(key, true))
                "loop" -> lynxLottieView.setLoop(propsManager!!.a(key, false))
                "objectfit" -> lynxLottieView.setObjectFit(propsManager!!.c(key))
                "playstatus" -> lynxLottieView.setPlayStatus(propsManager!!.c(key))
                "progress" -> lynxLottieView.setProgress(propsManager!!.a(key, 0.0f))
                "rate" -> lynxLottieView.setUpdateRate(propsManager!!.a(key, 6))
                "repeat-count" -> lynxLottieView.setRepeatCount(propsManager!!.a(key, 0))
                "repetcount" -> lynxLottieView.setRepeat(propsManager!!.a(key, -1))
                "speed" -> lynxLottieView.setSpeed(propsManager!!.a(key, 0.0f))
                "src" -> lynxLottieView.setSrc(propsManager!!.c(key))
                "src-format" -> lynxLottieView.setSrcFormat(propsManager!!.c(key))
                "src-polyfill" -> lynxLottieView.setSrcPolyfill(propsManager!!.c(key))
                "start-frame" -> lynxLottieView.setStartFrame2(propsManager!!.a(key, 0))
                "startframe" -> lynxLottieView.setStartFrame(propsManager!!.a(key, 0))
                "update-rate" -> lynxLottieView.setUpdateRate2(propsManager!!.a(key, 6))
                else -> super.setProperty(ui, key, propsManager)
            }
        } catch (e: Exception) {
            throw RuntimeException("setProperty error: $key\n$e")
        }
    }
}
