/*
 * Drives the pull-to-refresh visuals for up to six optional views through the HomePageView
 * callbacks. onScrollOffset moves the views with the drag and cross-fades the page content against
 * the tube header. onScrollEnd animates back without refreshing, onPageRefresh animates back and
 * starts a looping progress animation, and onLoadingEnd clears it. The restored launch visibility
 * and the refresh animator are shared between these calls.
 */
package com.bytedance.ultraman.home.uitls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.bytedance.ultraman.i_home.HomePageView
import com.ss.android.ugc.aweme.base.ui.AnimationImageView

class PullRefreshAnimator(
    private val progressView: AnimationImageView?,
    private val tubeView: View?,
    private val tubeHeaderView: View?,
    private val launchView: View?,
    private val placeholderCardView: View?,
    private val statusView: View?,
    launchInVisibility: Int?
) : HomePageView {

    /**
     * This is the launch view visibility restored by onLoadingEnd(). It comes from the constructor
     * argument, else from the view at construction, and stays null if neither exists.
     */
    private var initialVisibility: Int? = null
    /**
     * Only the onPageRefresh() animator is kept here. It is cancelled before a replacement starts
     * and in onLoadingEnd().
     */
    private var animator: ValueAnimator? = null

    init {
        this.initialVisibility = launchInVisibility
        if (initialVisibility == null) {
            initialVisibility = launchView?.visibility
        }
    }

    override fun onLoadingStart() {
        launchView?.visibility = View.INVISIBLE
        tubeHeaderView?.visibility = View.VISIBLE
        tubeHeaderView?.alpha = 1f
        tubeView?.visibility = View.INVISIBLE
        progressView?.visibility = View.VISIBLE
        // Progress is reset to 0 so the loop starts from the first frame.
        progressView?.setProgress(0F)
        progressView?.loop(true)
        progressView?.playAnimation()
    }

    /**
     * Reset: restores the launch view and hides the header and progress, and cancels only the
     * animator kept from the onPageRefresh() path.
     */
    override fun onLoadingEnd() {
        initialVisibility?.let {
            launchView?.visibility = it
        }
        tubeHeaderView?.visibility = View.GONE
        progressView?.visibility = View.GONE
        progressView?.cancelAnimation()
        progressView?.setProgress(0F)
        animator?.cancel()
    }

    override fun onScrollOffset(dragY: Float, totalDistance: Float) {
        // Progress is the fraction of the distance dragged, and 0 when totalDistance is not
        // positive. For example, a 300 drag of 400 gives 0.75: content alpha -0.5, header alpha
        // 0.5, header translation 255.
        val refreshProgress = if (totalDistance > 0F) dragY / totalDistance else 0F
        // Content alpha goes from 1 to 0 over the first half of the progress. Header alpha goes
        // from 0 to 1 over the second half.
        placeholderCardView?.alpha = 1F - 2 * refreshProgress
        placeholderCardView?.translationY = dragY
        statusView?.alpha = 1F - 2 * refreshProgress
        statusView?.translationY = dragY
        launchView?.alpha = 1F - 2 * refreshProgress
        launchView?.translationY = dragY
        // The header moves at 85% of the drag. The animators divide by the same 0.85 when
        // computing duration.
        tubeHeaderView?.translationY = dragY * 0.85F
        tubeHeaderView?.alpha = 2 * refreshProgress - 1
        if (progressView?.visibility != View.VISIBLE) {
            progressView?.visibility = View.VISIBLE
        }
        progressView?.setProgress(refreshProgress)
        if (tubeHeaderView?.visibility != View.VISIBLE) {
            tubeHeaderView?.visibility = View.VISIBLE
        }
        if (tubeView?.visibility != View.VISIBLE) {
            tubeView?.visibility = View.VISIBLE
        }
        tubeView?.alpha = 1F
    }

    override fun onScrollEnd() {
        // Offsets are captured once, and each update scales them by p as it falls from 1 to 0.
        val statusViewTransY = statusView?.translationY ?: 0F
        val statusCardViewTransY = placeholderCardView?.translationY ?: 0F
        val tubeHeaderTransY = tubeHeaderView?.translationY ?: 0F
        // This animator is local and never stored, so onLoadingEnd() and onPageRefresh() cannot cancel it.
        val valueAnimator = ValueAnimator.ofFloat(1F, 0F)
        valueAnimator.addUpdateListener { animation ->
            val p = animation.animatedValue as Float
            tubeHeaderView?.translationY = tubeHeaderTransY * p
            statusView?.translationY = statusViewTransY * p
            // 1-2p stays at or below zero until p drops under 0.5, then reaches 1. The tube fades
            // out over the same range.
            statusView?.alpha = 1 - 2 * p
            placeholderCardView?.translationY = statusCardViewTransY * p
            placeholderCardView?.alpha = 1 - 2 * p
            // The launch view follows the card's captured offset, not its own.
            launchView?.translationY = statusCardViewTransY * p
            launchView?.alpha = 1 - 2 * p
            tubeView?.alpha = 2 * p - 1
        }
        // Duration in ms is twice the drag distance. For example, a header at 170 gives 400 ms,
        // and a header at 0 gives an instant finish.
        valueAnimator.duration = (2 * tubeHeaderTransY / 0.85F).toLong()
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            // Both end and cancel restore the resting state: header and progress gone, views back
            // at 0 and opaque, tube transparent.
            override fun onAnimationEnd(animation: Animator) {
                tubeHeaderView?.visibility = View.GONE
                progressView?.visibility = View.GONE
                progressView?.cancelAnimation()
                statusView?.translationY = 0F
                statusView?.alpha = 1F
                placeholderCardView?.translationY = 0F
                placeholderCardView?.alpha = 1F
                launchView?.translationY = 0F
                launchView?.alpha = 1F
                tubeView?.alpha = 0F
            }

            override fun onAnimationCancel(animation: Animator) {
                tubeHeaderView?.visibility = View.GONE
                progressView?.visibility = View.GONE
                progressView?.cancelAnimation()
                statusView?.translationY = 0F
                statusView?.alpha = 1F
                placeholderCardView?.translationY = 0F
                placeholderCardView?.alpha = 1F
                launchView?.translationY = 0F
                launchView?.alpha = 1F
                tubeView?.alpha = 0F
            }
        })
        valueAnimator.start()
    }

    override fun onPageRefresh() {
        // Offsets are read before the previous animator is cancelled, so the new run starts from
        // the positions at call time.
        val statusViewTransY = statusView?.translationY ?: 0F
        val statusCardViewTransY = placeholderCardView?.translationY ?: 0F
        val tubeHeaderTransY = tubeHeaderView?.translationY ?: 0F
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1F, 0F)
        animator?.addUpdateListener { animation ->
            val p = animation.animatedValue as Float
            tubeHeaderView?.translationY = tubeHeaderTransY * p
            statusView?.translationY = statusViewTransY * p
            statusView?.alpha = 1F - 2 * p
            placeholderCardView?.translationY = statusCardViewTransY * p
            placeholderCardView?.alpha = 1F - 2 * p
            launchView?.translationY = statusCardViewTransY * p
            launchView?.alpha = 1F - 2 * p
            tubeView?.alpha = 2 * p - 1
        }
        animator?.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This leaves the tube invisible rather than only transparent, unlike
                    // onScrollEnd().
                    tubeView?.visibility = View.INVISIBLE
                    statusView?.alpha = 1F
                    statusView?.alpha = 1F
                    placeholderCardView?.alpha = 1F
                    placeholderCardView?.alpha = 1F
                    launchView?.translationY = 0F
                    launchView?.translationY = 0F
                    tubeHeaderView?.translationY = 0F
                }

                override fun onAnimationCancel(animation: Animator) {
                    tubeView?.visibility = View.INVISIBLE
                    statusView?.alpha = 1F
                    statusView?.translationY = 0F
                    placeholderCardView?.alpha = 1F
                    placeholderCardView?.translationY = 0F
                    launchView?.alpha = 1F
                    launchView?.translationY = 0F
                    tubeHeaderView?.translationY = 0F
                }
            }
        )
        // Same distance-based duration as in onScrollEnd().
        animator?.duration = (2 * tubeHeaderTransY / 0.85F).toLong()
        animator?.start()
        // The header stays opaque while the progress loops, until onLoadingEnd() hides both.
        tubeHeaderView?.alpha = 1F
        launchView?.visibility = View.INVISIBLE
        progressView?.visibility = View.VISIBLE
        progressView?.setProgress(0F)
        progressView?.loop(true)
        progressView?.playAnimation()
    }

}
