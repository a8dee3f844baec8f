/*
 * Animates a bottom-navigation tab that swaps its text label for a spinning refresh icon while a
 * refresh runs, then swaps back. startRefreshAnimation hides the label, pops the icon in, pulses
 * it, and chains an endless-looking rotation through RestartAnimatorListener. The rotation stops
 * itself once isRefreshing() turns false. stopRefreshAnimation then shrinks the icon away and
 * grows the label back, and animateSelect and animateToUnselected move the label's alpha between
 * 0.6 and 1.0.
 */
package com.bytedance.ultraman.home.bottomview.animicon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import com.bytedance.mivezo.home.bottomview.animicon.BaseTabView

class TabRefreshAnimator protected constructor() : BaseTabView(null, null) {
    private lateinit var textView: TextView

    lateinit var refreshTab: ImageView
        private set
    private lateinit var badge: ImageView
    /**
     * Starts false, and startRefreshAnimation does nothing while it is false.
     */
    private var shouldAnimate: Boolean = false

    override fun hideNormalIcon() {
        // Hides the badge with View.GONE (8), so it also takes no layout space.
        this.badge.visibility = 8
    }

    override fun onDeselectWhileRefreshing() {
    }

    override fun onSelectWhileRefreshing() {
    }

    override fun hideSelectedIcon() {
    }

    override fun showNormalIcon() {
        this.badge.visibility = 0
    }

    override fun showSelectedIcon() {
    }

    override fun startRefreshAnimation() {
        if (this.shouldAnimate) {
            showRefreshTab()
            // Both axes run 1.0 to 0.8 to 1.0 in 200 ms, giving a short press-like pulse before
            // the spin.
            val scaleX = ObjectAnimator.ofFloat(this.refreshTab, "scaleX", 1.0f, 0.8f, 1.0f).apply { duration = 200 }
            val scaleY = ObjectAnimator.ofFloat(this.refreshTab, "scaleY", 1.0f, 0.8f, 1.0f).apply { duration = 200 }
            val rotate = ObjectAnimator.ofFloat(this.refreshTab, "rotation", 0.0f, -360.0f).apply {
                duration = 650
                repeatMode = 1
                // RESTART mode (1) with 1000 repeats at 650 ms each lasts about 650 seconds at
                // most. The repeat listener below normally ends it much sooner.
                repeatCount = 1000
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                        // Let the current turn finish and stop once refreshing is over
                        if (!isRefreshing()) {
                            repeatCount = 0
                        }
                    }
                })
            }
            val animatorSet = AnimatorSet()
            animatorSet.play(scaleX).with(scaleY)
            animatorSet.start()
            // The rotation starts only when the pulse set ends, so the icon pulses first and then
            // spins.
            animatorSet.addListener(RestartAnimatorListener(rotate))
        }
    }

    override fun stopRefreshAnimation() {
        // Runs progress from 0 to 1 and applies 1 - progress to scale and alpha, so the icon
        // shrinks and fades to nothing in 200 ms.
        val animatorImage: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200
            addUpdateListener {
                val progress = it.animatedValue as Float
                refreshTab.scaleX = 1.0f - progress
                refreshTab.scaleY = 1.0f - progress
                refreshTab.alpha = 1.0f - progress
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Marks the icon View.INVISIBLE (4) once it has faded, so it keeps its layout
                    // space for the next refresh.
                    refreshTab.visibility = 4
                }
            })
        }
        val animatorText: ValueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            duration = 200
            addUpdateListener {
                val progress = it.animatedValue as Float
                textView.scaleX = progress
                textView.scaleY = progress
                // An unselected tab's label settles at alpha 0.6, the same resting value
                // animateToUnselected produces. A selected tab's label reaches 1.0.
                if (!isTabSelected()) {
                    textView.alpha = progress * 0.6f
                } else {
                    textView.alpha = progress
                }
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    textView.visibility = 0
                }
            })
        }
        val animatorSet = AnimatorSet()
        // The label animation waits for the icon to finish, so the two are never visible at the
        // same time.
        animatorSet.play(animatorImage).before(animatorText)
        animatorSet.start()
    }

    private fun showRefreshTab() {
        // Removes the label from layout before the icon appears in its place.
        textView.visibility = 8
        val scaleX = ObjectAnimator.ofFloat(this.refreshTab, "scaleX", 0.0f, 1.0f)
        val scaleY = ObjectAnimator.ofFloat(this.refreshTab, "scaleY", 0.0f, 1.0f)
        val alpha = ObjectAnimator.ofFloat(this.refreshTab, "alpha", 0.0f, 1.0f)
        val animatorSet = AnimatorSet()
        animatorSet.play(scaleX).with(scaleY).with(alpha)
        animatorSet.duration = 100
        animatorSet.start()
        // Visibility is set after the set starts; the first frame already has scale and alpha at
        // 0, so the icon still grows in from nothing.
        this.refreshTab.visibility = 0
    }

    fun setTextColor(@ColorInt color: Int) {
        this.textView.setTextColor(color)
    }

    // Starts the given animator once the observed animation has ended
    class RestartAnimatorListener(private val animator: ObjectAnimator) : AnimatorListenerAdapter() {

        override fun onAnimationEnd(animation: Animator) {
            super.onAnimationEnd(animation)
            animator.start()
        }
    }

    override fun animateToUnselected() {
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener {
                // Alpha falls from 1.0 to 0.6 over 300 ms. For example, at progress 0.5 it is 1 -
                // 0.2 = 0.8.
                textView.alpha = 1.0f - (0.4f * (it.animatedValue as Float))
            }
            duration = 300
            start()
        }
    }

    override fun animateSelect(animated: Boolean) {
        ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            addUpdateListener {
                val fraction = it.animatedValue as Float
                // The label grows to 1.04 over the first two thirds and shrinks back over the last
                // third. At fraction 0.33 the scale is 1.02, and at 0.66 it is 1.04.
                if (fraction <= 0.66f) {
                    val scaleFraction = fraction / 0.66f
                    textView.scaleX = (scaleFraction * 0.04f) + 1.0f
                    textView.scaleY = (scaleFraction * 0.04f) + 1.0f
                } else {
                    val scaleFraction = (fraction - 0.66f) / 0.33f
                    textView.scaleX = 1.04f - (scaleFraction * 0.04f)
                    textView.scaleY = 1.04f - (scaleFraction * 0.04f)
                }
                // Alpha rises linearly from 0.6 to 1.0, reversing animateToUnselected.
                textView.alpha = (fraction * 0.4f) + 0.6f
            }
            duration = 300
            start()
        }
    }
}
