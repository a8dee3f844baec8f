/*
 * A seek bar that records whether its latest touch event was a drag.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class TeenAlbumSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.seekBarStyle
) : AppCompatSeekBar(context, attrs, defStyleAttr) {
    var hasScroll: Boolean = false
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // True only during ACTION_MOVE; a down, up or cancel event resets it to false.
        hasScroll = event.action == MotionEvent.ACTION_MOVE
        return super.onTouchEvent(event)
    }
}
