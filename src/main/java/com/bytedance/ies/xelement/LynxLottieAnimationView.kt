/*
 * Lottie view that can start its loaded animation on attach; clear mAutoPlay to turn that off.
 */
package com.bytedance.ies.xelement

import android.content.Context
import com.airbnb.lottie.LottieAnimationView

/**
 * The view of x-lottie. With autoplay on, an animation that is loaded but not running starts when
 * the view is attached to a window.
 */
class LynxLottieAnimationView(context: Context?) : LottieAnimationView(context) {
    var mAutoPlay = true

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skipped when no composition is loaded yet or when the animation is already running.
        if (mAutoPlay && composition != null && !isAnimating) {
            playAnimation()
        }
    }
}
