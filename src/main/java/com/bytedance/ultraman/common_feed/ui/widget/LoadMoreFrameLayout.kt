/*
 * Watches touches without taking them. onInterceptTouchEvent always returns false, so the pager
 * still gets every move. An upward move longer than the touch slop, made while the pager has no
 * page below, calls requestLoadMore. The loading and hasMore flags gate each request. The owner
 * reports the outcome through onLoadMoreSuccess, onLoadMoreFailed or showEnd, and reset clears
 * both flags again.
 */
package com.bytedance.ultraman.common_feed.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.bytedance.ultraman.common_feed.ui.widget.listener.LoadMoreListener
import kotlin.math.abs

/**
 * Wraps a feed's pager: a swipe up on its last page asks the listener for the next page, and a
 * footer shows the load (spinner), its failure or the end of the feed. One load at a time: a
 * new one starts only after [onLoadMoreSuccess], [onLoadMoreFailed] or [reset].
 */
class LoadMoreFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var listener: LoadMoreListener? = null
    private var target: View? = null
    private var refreshLayout: View? = null
    /**
     * Minimum finger travel, in pixels, before a move counts as a swipe, taken from the platform's
     * configuration for this display.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    private var loading = false
    /**
     * Cleared only by showEnd and set again only by reset; while it is false no load starts.
     */
    private var hasMore = true

    /**
     * Added in init, before any children inflated from XML, so it starts beneath them. showLoading
     * and showMessage call bringToFront to lift it above the pager.
     */
    private val footer = FrameLayout(context).apply {
        visibility = View.GONE
    }
    private val progress = ProgressBar(context)
    private val message = TextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(0xFFFFFFFF.toInt())
    }

    init {
        footer.addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        footer.addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(footer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
    }

    fun setLoadMoreListener(listener: LoadMoreListener?) {
        this.listener = listener
    }

    /** The pager whose last page triggers loads, and the refresh layout that must not be busy. */
    fun attach(target: View, refreshLayout: View?) {
        this.target = target
        this.refreshLayout = refreshLayout
    }

    val isLoading: Boolean
        get() = loading

    fun showLoading() {
        // Set here as well when showLoading is called directly, so a swipe cannot start a second
        // load in the meantime.
        loading = true
        footer.visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        message.visibility = View.GONE
        footer.bringToFront()
    }

    fun onLoadMoreSuccess() {
        loading = false
        footer.visibility = View.GONE
    }

    fun onLoadMoreFailed() {
        loading = false
        // Clears loading but leaves hasMore as it is, so the next upward swipe on the last page
        // retries.
        showMessage("Loading failed, swipe up to retry")
    }

    /** No more pages: further swipes start no load. */
    fun showEnd() {
        loading = false
        hasMore = false
        showMessage("No more videos")
    }

    fun reset() {
        loading = false
        // Allows loads again after showEnd and hides any end or failure message.
        hasMore = true
        footer.visibility = View.GONE
    }

    private fun showMessage(text: String) {
        footer.visibility = View.VISIBLE
        progress.visibility = View.GONE
        message.visibility = View.VISIBLE
        message.text = text
        footer.bringToFront()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> downY = ev.y
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                // dy is negative when the finger moves up. Example: slop 16 px, finger moving from
                // y 800 to y 780 gives dy -20, which is past the slop, so a load is requested if
                // the pager is on its last page. Later MOVE events call again, but the loading
                // flag stops a repeat.
                if (-dy > touchSlop && abs(dy) > 0 && atEnd()) requestLoadMore()
            }
        }
        // Never intercepts, so the pager keeps the whole gesture while the load starts.
        return false
    }

    private fun atEnd(): Boolean {
        // With no pager found it reports that the end is not reached, so no load starts.
        val pager = target ?: getChildAt(0) ?: return false
        return !pager.canScrollVertically(1)
    }

    /** Starts a load if none is running and the feed may have more. */
    fun requestLoadMore() {
        // A second swipe while loading, or any swipe after showEnd, is ignored here.
        if (loading || !hasMore) return
        showLoading()
        listener?.onLoadMore()
    }
}
