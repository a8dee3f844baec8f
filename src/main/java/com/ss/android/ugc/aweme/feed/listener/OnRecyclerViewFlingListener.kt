package com.ss.android.ugc.aweme.feed.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Fling listener that asks for the next page as soon as a downward fling starts while no more
 * than threshold rows are left after the last visible item, so the page is loading before the
 * list stops. The fling itself is never consumed.
 */
class OnRecyclerViewFlingListener(
    private val recyclerView: RecyclerView,
    private val callback: FeedListener
) : RecyclerView.OnFlingListener() {

    private var threshold = 2

    fun setThreshold(threshold: Int) {
        this.threshold = threshold
    }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        if (velocityY > 0 && isOverThreshold() && callback.hasMore()) {
            callback.onLoadMore()
        }
        return false
    }

    private fun isOverThreshold(): Boolean {
        val layoutManager = recyclerView.layoutManager
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        val (last, spanCount) = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition() to layoutManager.spanCount
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition() to 1
            is StaggeredGridLayoutManager -> (layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: -1) to layoutManager.spanCount
            else -> -1 to 1
        }
        if (last < 0) return false
        // rows left below the last visible item
        return (itemCount - 1 - last) / spanCount <= threshold
    }
}
