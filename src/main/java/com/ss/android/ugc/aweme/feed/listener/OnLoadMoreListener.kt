/*
 * Starts feed paging before the end of the list is reached. Attach events track the furthest
 * adapter position reached while scrolling down and re-arm a one-shot flag. Once per re-arm,
 * onScrolled counts the rows left after that position and calls onLoadMore when they are within
 * threshold and hasMore is true.
 */
package com.ss.android.ugc.aweme.feed.listener

import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class OnLoadMoreListener(private val recyclerView: RecyclerView, private val callback: FeedListener, private val threshold: Int) : RecyclerView.OnScrollListener() {

    private var scrollingDown: Boolean = false
    private var lastVisiblePosition = -1
    private var spanCount = -1
    private var loadRequested = false

    /**
     * Only the attach listener is registered here; the caller must still add this object as a
     * scroll listener for onScrolled to run.
     */
    init {
        val viewHolderAttachListener = object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                val layoutParams = view.layoutParams
                if (layoutParams is RecyclerView.LayoutParams) {
                    val position = layoutParams.viewAdapterPosition
                    if (position == 0) {
                        //数据可能被替换
                        loadRequested = false
                        // -1 makes isOverThreshold query the layout manager again instead of using
                        // a stale position.
                        lastVisiblePosition = -1
                        Log.i("PreLoadMore", "reset for data may be changed")
                    } else if (scrollingDown && position > lastVisiblePosition) {
                        //数据没有被替换
                        loadRequested = false
                        lastVisiblePosition = position
                        Log.i("PreLoadMore", "onChildViewAttachedToWindow(): position=" + lastVisiblePosition)
                    }
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {

            }
        }
        recyclerView.addOnChildAttachStateChangeListener(viewHolderAttachListener)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // A dy of 0 counts as not scrolling down.
        scrollingDown = dy > 0
        if (scrollingDown && !loadRequested) {
            // Set before the check, so a failed check is not repeated until a newly attached item
            // re-arms the flag.
            loadRequested = true
            if (isOverThreshold()) {
                Log.i("PreLoadMore", "load more: hasMore=" + callback.hasMore() + ", position=" + lastVisiblePosition + ',' + " itemCount=" + (recyclerView.adapter?.itemCount ?: 0))
                if (callback.hasMore()) {
                    callback.onLoadMore()
                }
            }
        }
    }

    private fun isOverThreshold(): Boolean {
        val layoutManager = recyclerView.layoutManager

        // Read once and cached; GridLayoutManager is tested before the fallback of one span for
        // plain lists.
        if (-1 == spanCount) {
            if (layoutManager is GridLayoutManager) {
                spanCount = layoutManager.spanCount
            } else if (layoutManager is StaggeredGridLayoutManager) {
                spanCount = layoutManager.spanCount
            } else {
                spanCount = 1
            }
        }
        if (-1 == lastVisiblePosition) {
            lastVisiblePosition = if (layoutManager is GridLayoutManager) {
                layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is LinearLayoutManager) {
                layoutManager.findLastVisibleItemPosition()
            } else if (layoutManager is StaggeredGridLayoutManager) {
                // Each staggered span has its own last item, so the largest is used.
                val lastVisibleItemPositions = IntArray(spanCount)
                layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
                lastVisibleItemPositions.maxOrNull()!!
            } else {
                -1
            }
        }
        // Example: 20 items, last position 15 and two spans give (20 - 1 - 15) / 2 = 2 rows, which
        // passes a threshold of 2; partial rows round down.
        return layoutManager.let {
            Log.i("PreLoadMore", "checkWhetherOverThreshold(): position=" + lastVisiblePosition)
            // -1 means nothing is visible or the layout manager is of an unsupported type, so no
            // load is requested.
            if (-1 == lastVisiblePosition) {
                return@let false
            }
            // remaining items counted in rows
            return ((recyclerView.adapter?.itemCount ?: 1) - 1 - lastVisiblePosition) / spanCount <= threshold
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

    }

    companion object

}
