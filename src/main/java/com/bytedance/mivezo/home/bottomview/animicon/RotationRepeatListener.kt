/*
 * On each rotation repeat, counts the turn in the tab's animState and, once the tab stops
 * refreshing, sets repeatCount to 0 so the current turn is the last.
 */
package com.bytedance.mivezo.home.bottomview.animicon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator

class RotationRepeatListener(
    private val rotationAnimator: ObjectAnimator,
    private val tabView: AnimatedTabView
) : AnimatorListenerAdapter() {
    override fun onAnimationRepeat(animation: Animator) {
        tabView.animState++
        super.onAnimationRepeat(animation)
        if (!tabView.refreshing) {
            rotationAnimator.repeatCount = 0
        }
    }
}
