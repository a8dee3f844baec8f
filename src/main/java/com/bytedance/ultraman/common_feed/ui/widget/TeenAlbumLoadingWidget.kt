/*
 * Ties the ball animation to visibility: showing the widget starts it and any other visibility
 * stops it, so callers only switch the visibility.
 */
package com.bytedance.ultraman.common_feed.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import com.bytedance.ies.dmt.ui.widget.DoubleColorBallAnimationView

/**
 * The album player's buffering indicator: the two-ball loading animation in its middle, running
 * only while the widget is shown (its visibility is what the album page switches).
 */
class TeenAlbumLoadingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val ballView = DoubleColorBallAnimationView(context)

    init {
        addView(ballView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /**
     * Reports the ball view's own animation state, not this widget's visibility.
     */
    val isLoading: Boolean
        get() = ballView.isLoading

    override fun setVisibility(visibility: Int) {
        // Calls super first so the visibility is applied before the animation changes. GONE and
        // INVISIBLE both stop it.
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) ballView.startLoadingAnimation() else ballView.stopLoadingAnimation()
    }
}
