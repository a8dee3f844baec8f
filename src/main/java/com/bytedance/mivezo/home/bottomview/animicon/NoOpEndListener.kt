/*
 * Animation listener whose end callback does nothing, like every other callback it inherits.
 */
package com.bytedance.mivezo.home.bottomview.animicon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class NoOpEndListener : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animator: Animator) {}
}
