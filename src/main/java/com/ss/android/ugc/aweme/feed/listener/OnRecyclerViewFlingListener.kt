/*
 * Hooks into RecyclerView flings to request the next page early, with hasMore gating each request
 * and rowsLeft measuring how close the list is to its end.
 */
package com.ss.android.ugc.aweme.feed.listener

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Fling listener that asks for more data as soon as a downward fling starts while the rows left
 * after the last visible item are threshold or fewer, so the next page is on its way before the
 * fling ends. The fling itself is left to the RecyclerView.
 */
class OnRecyclerViewFlingListener(private val recyclerView: RecyclerView, private val callback: FeedListener) : RecyclerView.OnFlingListener() {

    /** Rows left below the last visible item at or under which a fling loads more. */
    var threshold: Int = 2

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        // A positive velocityY is a fling toward later items, and each such fling in range calls
        // onLoadMore again, so the owner must cope with repeated calls.
        if (velocityY > 0 && callback.hasMore() && rowsLeft() in 0..threshold) {
            callback.onLoadMore()
        }
        return false
    }

    /** Rows after the last visible item, or -1 when no item is visible. */
    private fun rowsLeft(): Int {
        val layoutManager = recyclerView.layoutManager
        // A missing adapter also gives -1, so nothing loads.
        val itemCount = recyclerView.adapter?.itemCount ?: return -1
        // GridLayoutManager extends LinearLayoutManager, so it must be tested first to get its
        // real span count.
        val (last, spanCount) = when (layoutManager) {
            is GridLayoutManager -> layoutManager.findLastVisibleItemPosition() to layoutManager.spanCount
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition() to 1
            is StaggeredGridLayoutManager -> {
                val positions = IntArray(layoutManager.spanCount)
                layoutManager.findLastVisibleItemPositions(positions)
                (positions.maxOrNull() ?: -1) to layoutManager.spanCount
            }
            else -> -1 to 1
        }
        // This counts rows, not items: 20 items, last visible 15 and 2 spans give (20-1-15)/2 = 2,
        // which is within the default threshold.
        return if (last < 0) -1 else (itemCount - 1 - last) / spanCount
    }
}
