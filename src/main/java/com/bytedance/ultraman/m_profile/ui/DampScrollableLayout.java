/*
 * Extends ScrollableLayout by clamping every scroll position and adding an animated return to the
 * top. scrollBy halves steps past the top, and since View.scrollBy goes through scrollTo, the
 * result is then clamped between minY and an upper bound built from the parent's getMaxY,
 * maxScrollHeight and canScrollUp. dispatchTouchEvent cancels any return animation on touch down
 * and starts one on release when the page is left pulled past its top. reset, scrollToTop and the
 * animation write through the parent's scrollTo and so skip those clamps.
 */
package com.bytedance.ultraman.m_profile.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.ss.android.ugc.aweme.common.widget.scrollable.ScrollableLayout;

/**
 * The scrolling frame of the profile pages: a header over the works/likes lists. On top of
 * {@link ScrollableLayout} it
 * <ul>
 *   <li>keeps {@link #getTabsMarginTop()} of the header in view once the lists take over (the
 *   title bar's room);</li>
 *   <li>lets the page be pulled down past its top, down to {@link #getMinY()} (negative), at half
 *   the finger's speed, and springs back to the top on release;</li>
 *   <li>scrolls up at most {@link #getMaxScrollHeight()} (when set, i.e. not negative), so a short
 *   list can't be pushed off the screen, and not at all while {@link #getCanScrollUp()} is
 *   false (no content yet).</li>
 * </ul>
 */
public class DampScrollableLayout extends ScrollableLayout {

    /**
     * Length of the return-to-top animation, in milliseconds.
     */
    private static final long SPRING_BACK_MS = 200L;

    private boolean canScrollUp = true;
    private int tabsMarginTop;
    /**
     * -1 means no limit beyond the parent's getMaxY.
     */
    private int maxScrollHeight = -1;
    /**
     * 0 by default, which allows no pull past the top.
     */
    private int minY;
    /**
     * The running return animation, kept so a new touch, reset, scrollToTop or detaching can
     * cancel it; null when none runs.
     */
    private ValueAnimator springBack;

    public DampScrollableLayout(Context context) {
        this(context, null);
    }

    public DampScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean getCanScrollUp() {
        return canScrollUp;
    }

    public void setCanScrollUp(boolean canScrollUp) {
        this.canScrollUp = canScrollUp;
    }

    public int getTabsMarginTop() {
        return tabsMarginTop;
    }

    public void setTabsMarginTop(int tabsMarginTop) {
        // Negative values become 0.
        this.tabsMarginTop = Math.max(0, tabsMarginTop);
        requestLayout();
    }

    public int getMaxScrollHeight() {
        return maxScrollHeight;
    }

    /** A negative value takes the limit away (the header's scroll range alone bounds it). */
    public void setMaxScrollHeight(int maxScrollHeight) {
        this.maxScrollHeight = maxScrollHeight;
    }

    public int getMinY() {
        return minY;
    }

    /** How far (as a negative scroll position) the page can be pulled down past its top. */
    public void setMinY(int minY) {
        // Positive values become 0, which turns the pull-down off. For example, setMinY(-300)
        // allows a 300-pixel pull.
        this.minY = Math.min(0, minY);
    }

    @Override
    protected int getStickyTop() {
        return tabsMarginTop;
    }

    @Override
    public void scrollBy(int x, int y) {
        // Example: at scrollY 10, a step of -30 becomes -15 and lands at -5, so the part still
        // above the top is halved too. Integer division turns a -1 step into 0.
        if (y < 0 && getScrollY() + y < 0) {
            // Past the top the pull is damped: half the finger's way.
            y = y / 2;
        }
        super.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // Example with getMaxY 600, maxScrollHeight 400 and minY -200: y 500 becomes 400, and y
        // -300 becomes -200. With canScrollUp false at scrollY 100, the bound drops to 100, so y
        // 300 stays at 100 while y 50 goes through.
        int current = getScrollY();
        int upper = getMaxY();
        if (maxScrollHeight >= 0) {
            upper = Math.min(upper, maxScrollHeight);
        }
        // Math.max(current, 0) lets a page that is pulled past its top still come back down to 0.
        if (!canScrollUp) {
            // No further up than where the page is now; going down stays possible.
            upper = Math.min(upper, Math.max(current, 0));
        }
        // Keeps the upper bound at or above minY, so the clamp range is never empty.
        upper = Math.max(upper, minY);
        super.scrollTo(x, Math.max(minY, Math.min(y, upper)));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // A new touch stops the return animation, so the finger takes the page where it is.
            cancelSpringBack();
        }
        // The parent handles the event first, so the release check below sees the position after
        // the last move.
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScrollY() < 0) {
            scrollToTop(true);
        }
        return handled;
    }

    /** Back to the top with the whole header shown. */
    public void reset() {
        cancelSpringBack();
        // Calls the parent's scrollTo directly, so none of this class's clamps apply.
        super.scrollTo(0, 0);
    }

    /** Scrolls the page to its top, animated or at once. */
    public void scrollToTop(boolean animate) {
        cancelSpringBack();
        int from = getScrollY();
        // Jumps without animation when asked to or when already at 0. A page scrolled upward (a
        // positive position) is brought back to 0 as well.
        if (!animate || from == 0) {
            super.scrollTo(0, 0);
            return;
        }
        springBack = ValueAnimator.ofInt(from, 0);
        springBack.setDuration(SPRING_BACK_MS);
        // Each frame calls the parent's scrollTo, skipping this class's clamps and damping, and
        // moves from the current position to 0 over SPRING_BACK_MS.
        springBack.addUpdateListener(animation -> super.scrollTo(0, (Integer) animation.getAnimatedValue()));
        springBack.start();
    }

    private void cancelSpringBack() {
        if (springBack != null) {
            springBack.cancel();
            springBack = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the animator, so it no longer scrolls a view that has left the window.
        cancelSpringBack();
        super.onDetachedFromWindow();
    }
}
