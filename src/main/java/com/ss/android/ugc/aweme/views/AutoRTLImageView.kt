/*
 * Flips through scaleX on each direction change rather than using mirrored images.
 */
package com.ss.android.ugc.aweme.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image (a back arrow, say) that turns to face the other way in a right-to-left layout.
 */
class AutoRTLImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onRtlPropertiesChanged(layoutDirection: Int) {
        super.onRtlPropertiesChanged(layoutDirection)
        // Any scaleX set elsewhere on this view is overwritten with -1 or 1 at the next direction
        // change.
        scaleX = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }
}
