/*
 * Starts and stops a looping animation, using the Lottie composition when one is loaded and
 * otherwise the view's drawable if it is Animatable.
 */
package com.ss.android.ugc.aweme.base.ui

import android.content.Context
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * An image view that plays its animation in a loop while animating: a Lottie composition when one
 * is set, otherwise an animatable drawable (e.g. an animation-list).
 */
open class AnimationImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr) {

    fun startAnimating() {
        if (composition != null) {
            // Set on every start, replacing any repeat count given earlier, so a composition
            // always loops.
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        } else {
            (drawable as? Animatable)?.start()
        }
    }

    /**
     * A drawable that is not Animatable is left alone by both methods.
     */
    fun stopAnimating() {
        if (composition != null) {
            cancelAnimation()
        } else {
            (drawable as? Animatable)?.stop()
        }
    }
}
