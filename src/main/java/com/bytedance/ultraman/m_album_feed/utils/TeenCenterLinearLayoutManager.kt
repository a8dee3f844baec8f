/*
 * A LinearLayoutManager whose smooth scrolls shift the requested position by the adapter's header
 * offset and stop with the target child's end edge at the container's centre. These scrolls move
 * six times slower than the default scroller.
 */
package com.bytedance.ultraman.m_album_feed.utils

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ultraman.m_album_feed.ui.adapter.TeenAlbumListAdapter

class TeenCenterLinearLayoutManager : LinearLayoutManager {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val adapter = recyclerView.adapter
        val teenAdapter = if (adapter is TeenAlbumListAdapter) adapter else null

        val smoothScroller = TeenCenterSmoothScroller(recyclerView.context)
        // The offset applies only to a TeenAlbumListAdapter; any other adapter uses the position
        // unchanged.
        smoothScroller.targetPosition = position + (teenAdapter?.getHeaderOffset() ?: 0)
        startSmoothScroll(smoothScroller)
    }

    class TeenCenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // 让子项的末端对齐到容器中心
            val childWidth = viewEnd - viewStart
            val boxHalf = boxEnd - boxStart
            // Despite its name, boxHalf holds the full box size. For example, a box of 0..1000 and
            // a child of 200..300 give 500 - 250 - 50 = 200, which moves the child to 400..500.
            return ((boxStart + boxHalf / 2) - (viewStart + childWidth / 2) - childWidth / 2)
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The base value is milliseconds per pixel, so multiplying it slows the scroll.
            return super.calculateSpeedPerPixel(displayMetrics) * 6
        }
    }
}
