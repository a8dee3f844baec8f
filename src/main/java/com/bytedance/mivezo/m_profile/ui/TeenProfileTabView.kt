/*
 * Tab view whose child label, android.R.id.text1 found after inflation, slides and scales when
 * selection changes. Each constructor computes pixel distances from display density and builds two
 * 300 ms animators that share one frame function. setSelected cancels both and, when animation is
 * enabled, starts one of them, or with reduced motion only sets the label's alpha. setText and
 * every frame need the label, so they must come after inflation.
 */
package com.bytedance.mivezo.m_profile.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

class TeenProfileTabView : RelativeLayout {
    private var label: TextView? = null
    private var translationDistance = 0
    private var marginPx = 0
    private var hideAnimator: ValueAnimator? = null
    private var showAnimator: ValueAnimator? = null
    private var animationEnabled = false
    private var reduceMotion = false

    private fun initDimensions() {
        val displayMetrics = context.resources.displayMetrics
        // Eight density-independent pixels, so at density 2 the label moves 16 px.
        translationDistance = (8 * displayMetrics.density).toInt()
        marginPx = (3 * displayMetrics.density).toInt()
        createHideAnimator()
        createShowAnimator()
    }

    constructor(context: Context?) : super(context) {
        initDimensions()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initDimensions()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initDimensions()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        label = findViewById<View>(android.R.id.text1) as TextView
    }

    fun setText(text: String?) {
        label!!.text = text
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Cancelling both leaves the label at its current frame, and the animator started next
        // runs from its own start value, so only one animator drives the label at a time.
        hideAnimator!!.cancel()
        showAnimator!!.cancel()
        if (selected) {
            if (animationEnabled) {
                showLabel()
            }
        } else {
            if (animationEnabled) {
                dimLabel()
            }
        }
    }

    /**
     * At value 1 the label sits at translation 0 and scale 1; at value 0 it is lifted by
     * translationDistance, -16 px at density 2, and scaled to 0.87.
     */
    private fun applyAnimationFrame(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Float
        label!!.translationY = (animatedValue - 1f) * translationDistance
        val scale = 1f - (1f - animatedValue) * 0.13f
        label!!.scaleX = scale
        label!!.scaleY = scale
    }

    private fun createHideAnimator() {
        hideAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            addUpdateListener { animation ->
                applyAnimationFrame(animation)
            }
            duration = 300L
        }
    }

    private fun createShowAnimator() {
        showAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { animation ->
                applyAnimationFrame(animation)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                }
            })
            duration = 300L
        }
    }

    /**
     * With motion on, selecting runs hideAnimator from 1 to 0, so the label rises and shrinks to
     * 0.87.
     */
    private fun showLabel() {
        if (reduceMotion) {
            label!!.alpha = 1f
        } else {
            hideAnimator!!.start()
        }

    }

    /**
     * With motion on, deselecting runs showAnimator from 0 to 1, returning the label to rest at
     * full size.
     */
    private fun dimLabel() {
        if (reduceMotion) {
            label!!.alpha = 0.6f
        } else {
            showAnimator!!.start()
        }
    }

    companion object
}
