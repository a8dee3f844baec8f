/*
 * Each tap adds a new ImageView, converts the screen point into this layout's coordinates and
 * animates the heart for 600 ms. The end action removes the heart, so hearts from quick taps
 * overlap and each one clears itself.
 */
package com.bytedance.ultraman.common_feed.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bytedance.ultraman.common_feed.R

/**
 * The layer over a feed video where a double tap draws a heart: each heart appears at the touch
 * point, grows, floats up, fades and is removed.
 */
class LikeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * 80 dp in pixels.
     */
    private val heartSize = (80 * resources.displayMetrics.density).toInt()

    /** Draws a heart centred on the screen point ([rawX], [rawY]). */
    fun addLikeAt(rawX: Float, rawY: Float) {
        val location = IntArray(2)
        // Touch points arrive in screen coordinates. Subtracting this layout's screen origin and
        // half the heart size centres the heart on the tap. Example: at density 2 a heart is 160
        // px, and a tap at rawX 500 over a layout that starts at x 0 gives heart.x 420.
        getLocationOnScreen(location)
        val heart = ImageView(context)
        heart.setImageResource(R.drawable.teen_feed_ic_like_heart)
        val params = LayoutParams(heartSize, heartSize)
        addView(heart, params)
        heart.x = rawX - location[0] - heartSize / 2f
        heart.y = rawY - location[1] - heartSize / 2f
        heart.scaleX = 0.6f
        heart.scaleY = 0.6f
        heart.animate()
            .scaleX(1.2f).scaleY(1.2f)
            .translationYBy(-heartSize.toFloat())
            .alpha(0f)
            .setDuration(600L)
            .withEndAction { removeHeart(heart) }
            .start()
    }

    private fun removeHeart(heart: View) {
        // Guards against the heart having left this layout before its animation ended.
        if (heart.parent === this) removeView(heart)
    }
}
