/*
 * When the animation it is attached to ends, it starts the stored rotation animator, so the spin
 * follows the scale pulse.
 */
package com.bytedance.mivezo.home.bottomview.animicon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

class RestartRotationListener(
    private val rotationAnimator: ObjectAnimator
) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    super.onAnimationEnd(animation)
    rotationAnimator.start()
  }
}
