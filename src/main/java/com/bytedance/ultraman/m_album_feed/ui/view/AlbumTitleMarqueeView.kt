/*
 * Keeps the title on one line with an endless marquee. It ties starting and stopping the marquee
 * to the selected state, which the text view needs before it will scroll.
 */
package com.bytedance.ultraman.m_album_feed.ui.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The album title over the player: one line, scrolling sideways when it is wider than the room
 * its container leaves ([setmMaxWidth]).
 */
class AlbumTitleMarqueeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // -1 repeats the marquee without end.
        marqueeRepeatLimit = -1
    }

    fun setmMaxWidth(width: Int) {
        // Zero or negative widths are ignored, so the previous maximum stays in place.
        if (width > 0) maxWidth = width
    }

    /** Marquee runs only on a selected view. */
    public override fun startMarquee() {
        // Selected first, so the parent's start sees the view as selected.
        isSelected = true
        super.startMarquee()
    }

    public override fun stopMarquee() {
        isSelected = false
        super.stopMarquee()
    }
}
