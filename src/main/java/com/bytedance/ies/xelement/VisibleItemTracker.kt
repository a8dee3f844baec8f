/*
 * Reports which adapter positions of a RecyclerView using a LinearLayoutManager enter or leave the
 * visible range, one callback per position. Two sources feed it: the scroll listener added by
 * attachToRecyclerView and the view-tree listener added by observeScrollChanged. Both skip hidden
 * views and invalid positions, then pass the first and last visible positions to updateRange,
 * which diffs them against the stored range. Set the listener before scrolling starts, because
 * events raised without one are dropped while the stored range still moves.
 */
package com.bytedance.ies.xelement

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A helper tool to track the scroll position of `RecyclerView`.
 */
class VisibleItemTracker {
  /**
   * A receiver of scrolls change status.
   */
  interface ScrollsStatusListener {
    /**
     * Will called when item appeared on screen.
     */
    fun onItemAppear(position: Int)
    /**
     * Will called when item disappeared from screen.
     */
    fun onItemDisappear(position: Int)
  }

  /**
   * Runs on any scroll in the RecyclerView's view tree, not only its own, and feeds the same range
   * check as scrollListener.
   */
  private class ScrollChangedObserver(
    private val recyclerView: RecyclerView,
    private val helper: VisibleItemTracker
  ) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
      if (!isViewVisible(recyclerView)) {
        return
      }

      val layoutManager = recyclerView.layoutManager
      val linearLayoutManager =
        if (layoutManager is LinearLayoutManager) layoutManager else null
      if (linearLayoutManager != null) {
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        val last = linearLayoutManager.findLastVisibleItemPosition()
        // NO_POSITION comes back when no item is laid out, such as with an empty adapter, and such
        // updates are ignored.
        if (first != RecyclerView.NO_POSITION && last - first >= 0) {
          helper.updateRange(first, last)
        }
      }
    }
  }

  // current visible ranges
  private var firstPosition: Int
  private var lastPosition: Int

  private var statusListener: ScrollsStatusListener?
  private val scrollListener = object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
      super.onScrolled(recyclerView, dx, dy)
      if (!isViewVisible(recyclerView)) {
        return
      }

      val layoutManager = recyclerView.layoutManager
      // A layout manager that is not a LinearLayoutManager yields null here, as in the check in
      // ScrollChangedObserver.
      val linearLayoutManager = layoutManager as? LinearLayoutManager
      if (linearLayoutManager != null) {
        val first = linearLayoutManager.findFirstVisibleItemPosition()
        val last = linearLayoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last - first < 0) {
          return
        }
        updateRange(first, last)
      }
    }
  }

  private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null

  /**
   * Compares the new inclusive range with the stored one and fires only the differences: stored
   * 3..7 and new 5..9 give disappear 3 and 4, then appear 8 and 9.
   */
  private fun updateRange(first: Int, last: Int) {
    if (last - first < 0) {
      return
    }
    if (firstPosition == -1) { // init, first scroll
      firstPosition = first
      lastPosition = last
      for (i in firstPosition..lastPosition) {
        statusListener?.onItemAppear(i)
      }
      return
    }
    // The ranges share no position: stored 3..7 and new 10..12 report all of 3..7 gone, then all
    // of 10..12 shown.
    if (first > lastPosition || last < firstPosition) {
      for (i in firstPosition..lastPosition) {
        statusListener?.onItemDisappear(i)
      }
      for (i in first..last) {
        statusListener?.onItemAppear(i)
      }
      firstPosition = first
      lastPosition = last
      return
    }
    // Positions between the old and new first change state; first moving from 3 to 1 reports
    // appear 1 and 2.
    if (first != firstPosition) {
      if (first > firstPosition) {
        for (i in firstPosition ..< first) {
          statusListener?.onItemDisappear(i)
        }
      } else {
        for (i in first ..< firstPosition) {
          statusListener?.onItemAppear(i)
        }
      }
      firstPosition = first
    }
    // The loop runs from the lower last up to, not including, the higher one and reports i + 1, so
    // last moving from 7 to 5 reports disappear 6 and 7.
    if (last != lastPosition) {
      if (last > lastPosition) {
        for (i in lastPosition ..< last) {
          statusListener?.onItemAppear(i + 1)
        }
      } else {
        for (i in last ..< lastPosition) {
          statusListener?.onItemDisappear(i + 1)
        }
      }
      lastPosition = last
    }
  }

  /**
   * Start to track all scroll target items.
   */
  fun attachToRecyclerView(recyclerView: RecyclerView) {
    recyclerView.addOnScrollListener(scrollListener)
  }

  /**
   * Start observe scroll change of view tree.
   */
  fun observeScrollChanged(recyclerView: RecyclerView) {
    val observer = ScrollChangedObserver(
      recyclerView, this
    )
    // Kept so that unobserveScrollChanged removes this same instance.
    scrollChangedListener = observer
    val vto = recyclerView.viewTreeObserver
    vto?.addOnScrollChangedListener(scrollChangedListener)
  }

  /**
   * Stop observe scroll change of view tree.
   */
  fun unobserveScrollChanged(recyclerView: RecyclerView) {
    val vto = recyclerView.viewTreeObserver
    vto?.removeOnScrollChangedListener(scrollChangedListener)
    scrollChangedListener = null
  }

  /**
   * Set a receiver of scrolls change status.
   */
  fun setStatusListener(scrollsStatusListener: ScrollsStatusListener) {
    statusListener = scrollsStatusListener
  }

  companion object {
    /**
     * The view counts as visible only when its flag is VISIBLE and getGlobalVisibleRect finds some
     * part of it on screen; a null view counts as hidden.
     */
    private fun isViewVisible(view: View?): Boolean {
      return if (view?.visibility == View.VISIBLE) {
        val r = Rect()
        view.getGlobalVisibleRect(r)
      } else {
        false
      }
    }
  }

  /**
   * A firstPosition of -1 means no range yet, so the next updateRange reports every visible
   * position as appeared.
   */
  init {
    firstPosition = -1
    lastPosition = 0
    statusListener = null
  }
}
