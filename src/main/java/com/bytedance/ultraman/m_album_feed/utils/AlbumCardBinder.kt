/*
 * Sizes and animates album feed cards: applyCardSize writes a fixed width and height into a view's
 * layout params, and fadeIn, fadeOut and slideIn run short alpha or translation animations. Each
 * animator checks visibility first and returns early if the view is already in its target state,
 * and the two fades judge the whole array by its first element.
 */
@file:JvmName("AlbumCardBinder")

package com.bytedance.ultraman.m_album_feed.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.bytedance.mivezo.basemodel.TeenAlbumInfo
import com.bytedance.ultraman.m_album_feed.util.TeenAlbumUtils
import com.bytedance.ultraman.utils.DensityUtils

/**
 * Returns 0 and changes nothing when the view has no layout params; otherwise it returns the
 * computed width even when adjustWidth is false, so callers can read the size without resizing
 * this view.
 */
fun applyCardSize(view: View, album: TeenAlbumInfo?, adjustWidth: Boolean = true, adjustHeight: Boolean = true): Int {
    var cardWidth = 0
    view.layoutParams?.let {
        cardWidth = DensityUtils.dpToPx(55.0)
        var cardHeight = DensityUtils.dpToPx(98.0)
        // Portrait albums use an 85 by 48 dp pair instead of 55 by 98 dp.
        if (TeenAlbumUtils.isPortrait(album)) {
            cardWidth = DensityUtils.dpToPx(85.0)
            cardHeight = DensityUtils.dpToPx(48.0)
        }

        if (adjustWidth) {
            it.width = cardWidth
        }

        if (adjustHeight) {
            it.height = cardHeight
        }

        view.layoutParams = it
    }
    return cardWidth
}

fun fadeIn(views: Array<View?>, callback: (() -> Unit)? = null) {
    val view = views.firstOrNull() ?: return
    if (view.visibility == View.VISIBLE) return

    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.addUpdateListener {
        val value = it.animatedValue as? Float ?: 1f
        views.forEach {
            it?.alpha = value
        }
    }
    animator.addListener(object: AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            // A supplied callback replaces the default step of making every view visible, so the
            // callback must show the views itself.
            if (callback != null) {
                callback()
            } else {
                views.forEach {
                    it?.visibility = View.VISIBLE
                }
            }
        }
    })
    animator.duration = 200
    animator.start()
}

fun fadeOut(views: Array<View?>, callback: (() -> Unit)? = null) {
    val view = views.firstOrNull() ?: return
    if (view.visibility != View.VISIBLE) return

    val animator = ValueAnimator.ofFloat(1f, 0f)
    animator.addUpdateListener {
        val value = it.animatedValue as? Float ?: 0f
        views.forEach {
            it?.alpha = value
        }
    }
    animator.addListener(object: AnimatorListenerAdapter() {

        // Visibility changes only once alpha has reached 0, so views vanish after the fade rather
        // than before it.
        override fun onAnimationEnd(animation: Animator) {
            if (callback != null) {
                callback()
            } else {
                views.forEach {
                    it?.visibility = View.GONE
                }
            }
        }
    })
    animator.duration = 200
    animator.start()
}

fun slideIn(view: View?, distance: Float) {
    if (view == null) {
        return
    }
    if (view.visibility == View.VISIBLE) return

    val alphaAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
    alphaAnimator.duration = 200
    val translationAnimator =
        ObjectAnimator.ofFloat(view, "translationY", distance, 0f )
    // Translation runs 350 ms against 200 ms for alpha, so the view is already opaque while it is
    // still settling from distance back to its layout position.
    translationAnimator.duration = 350
    translationAnimator.interpolator = DecelerateInterpolator(1.5f)

    val set = AnimatorSet()
    set.addListener(object: AnimatorListenerAdapter() {
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }
    })
    set.play(alphaAnimator).with(translationAnimator)
    set.start()
}
