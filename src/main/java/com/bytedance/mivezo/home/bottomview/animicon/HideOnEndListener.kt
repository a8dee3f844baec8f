/*
 * Makes the given image view invisible when its animation ends, as after the refresh icon's
 * shrink.
 */
package com.bytedance.mivezo.home.bottomview.animicon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView

class HideOnEndListener(
    private val view: ImageView
) : AnimatorListenerAdapter() {
  override fun onAnimationEnd(animation: Animator) {
    view.visibility = View.INVISIBLE
  }
}
