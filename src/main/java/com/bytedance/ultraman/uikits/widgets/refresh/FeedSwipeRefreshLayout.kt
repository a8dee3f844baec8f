/*
 * Narrows when a pull can start: canChildScrollUp blocks the pull past the pager's first page, and
 * canTouch turns touch handling off altogether.
 */
package com.bytedance.ultraman.uikits.widgets.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh around a vertical feed pager: a pull only starts while the pager shows its first
 * page, and the whole gesture can be switched off (a detail page shows a fixed list).
 */
class FeedSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private var viewPager: ViewPager? = null
    private var canTouch = true

    fun setViewPager(pager: ViewPager?) {
        viewPager = pager
    }

    /** False turns the pull gesture off; the spinner can still be shown from code. */
    fun setCanTouch(enabled: Boolean) {
        canTouch = enabled
    }

    fun isInRefresh(): Boolean = isRefreshing

    override fun canChildScrollUp(): Boolean {
        val pager = viewPager ?: return super.canChildScrollUp()
        // Answering true tells the refresh layout that the content can still scroll up, which
        // blocks the pull. On page 2 (currentItem 1) no refresh can start; without a pager the
        // base check is used.
        return pager.currentItem > 0 || super.canChildScrollUp()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning false lets every touch pass to the children.
        if (!canTouch) return false
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Declining the event here means no pull can be dragged out while touch is off.
        if (!canTouch) return false
        return super.onTouchEvent(ev)
    }
}
