/*
 * Maps animation progress from 0 to 1 onto the view's scale and alpha as 1 down to 0; at 0.25,
 * both become 0.75.
 */
package com.bytedance.mivezo.home.bottomview.animicon

import android.animation.ValueAnimator
import android.widget.ImageView

internal class ShrinkUpdateListener(
    private val view: ImageView
) : ValueAnimator.AnimatorUpdateListener {
  override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
    val value = valueAnimator.animatedValue as Float
    view.scaleX = 1 - value
    view.scaleY = 1 - value
    view.alpha = 1 - value
  }
}
