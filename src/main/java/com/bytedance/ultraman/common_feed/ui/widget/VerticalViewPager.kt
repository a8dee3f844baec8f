/*
 * Makes ViewPager's sideways paging vertical with two pieces working together. Touch events are
 * rewritten so that the finger's vertical travel looks horizontal to ViewPager. The page
 * transformer cancels the sideways offset ViewPager gives each page and moves the page vertically
 * instead. canScrollVertically is answered from the page index, so parents such as
 * LoadMoreFrameLayout can tell when the last page is showing.
 */
package com.bytedance.ultraman.common_feed.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager

/**
 * The feed's pager: one video a page, swiped up and down. A ViewPager whose pages are laid over
 * each other and moved vertically, with the touch axes swapped, so a vertical swipe pages.
 */
class VerticalViewPager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * Both touch methods check it; setCurrentItem ignores it.
     */
    private var canScroll = true

    init {
        setPageTransformer(true, VerticalTransformer())
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    /** While false, swipes do not change the page (programmatic changes still do). */
    fun setCanScroll(canScroll: Boolean) {
        this.canScroll = canScroll
    }

    fun addPageChangeListener(listener: OnPageChangeListener) {
        addOnPageChangeListener(listener)
    }

    /** Goes to [item], animated when [smooth]. */
    fun switchToItem(item: Int, smooth: Boolean) {
        setCurrentItem(item, smooth)
    }

    /** Scrolls to [item] at the pager's ordinary speed. */
    fun setCurrentItemWithDefaultVelocity(item: Int) {
        setCurrentItem(item, true)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        val count = adapter?.count ?: 0
        // Counts pages, not pixels: direction 1 is true until the last page. With 5 pages and
        // currentItem 4 it returns false. With no adapter the count is 0 and both directions
        // return false.
        return if (direction > 0) currentItem < count - 1 else currentItem > 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!canScroll) return false
        val swapped = swapXY(ev)
        val intercepted = super.onInterceptTouchEvent(swapped)
        // The event is changed in place, so it is swapped back before returning, because a child
        // that gets the same event needs its real coordinates. Applying the swap twice gives back
        // the original x and y.
        swapXY(ev)
        return intercepted
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (!canScroll) return false
        // Not swapped back, since the event ends here.
        return super.onTouchEvent(swapXY(ev))
    }

    private fun swapXY(ev: MotionEvent): MotionEvent {
        val width = width.toFloat()
        val height = height.toFloat()
        // Before layout the size is 0 and the division would give NaN, so the event passes through
        // unchanged.
        if (width == 0f || height == 0f) return ev
        // Maps the vertical position onto the horizontal one in proportion, so a full-height swipe
        // becomes a full-width one. On a 1080x1920 view, a finger moving up from y 1600 to y 400
        // moves the mapped x from 900 to 225, a leftward swipe that pages forward.
        val newX = ev.y / height * width
        val newY = ev.x / width * height
        ev.setLocation(newX, newY)
        return ev
    }

    private class VerticalTransformer : PageTransformer {
        override fun transformPage(page: View, position: Float) {
            // Undo the horizontal move and move the page by its height instead.
            page.translationX = page.width * -position
            // position is the page's offset counted in pages: 0 is the page shown, -1 the one
            // above, 1 the one below.
            page.translationY = if (position in -1f..1f) position * page.height else 0f
            // Pages more than one step away are made transparent, because with translationY 0 they
            // would sit over the page shown.
            page.alpha = if (position < -1f || position > 1f) 0f else 1f
        }
    }
}
