package com.bytedance.ultraman.m_profile.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;

import com.ss.android.ugc.aweme.common.widget.scrollable.ScrollableLayout;

/**
 * The scroll container of the profile pages (header above, tabs and list below). On top of the
 * plain scrollable layout it
 * - lets the header be pulled down past the top, down to minY (a negative offset), with damping:
 *   every pixel dragged there moves the content half a pixel, and on release it springs back;
 * - stops scrolling up where the content ends: never beyond maxScrollHeight, and not at all while
 *   canScrollUp is off (the pages turn it off until the list is measured);
 * - keeps tabsMarginTop, the height under which the tabs stick (status bar plus title bar), for the
 *   pages that work out how far the header scrolls.
 */
public class DampScrollableLayout extends ScrollableLayout {

    private static final float DAMPING = 0.5f;
    private static final long SPRING_BACK_MS = 250L;

    private int tabsMarginTop;
    private boolean canScrollUp = true;
    private int maxScrollHeight = Integer.MAX_VALUE;
    private int minY;
    private ValueAnimator springBack;

    public DampScrollableLayout(Context context) {
        super(context);
    }

    public DampScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getTabsMarginTop() {
        return tabsMarginTop;
    }

    public void setTabsMarginTop(int tabsMarginTop) {
        this.tabsMarginTop = tabsMarginTop;
    }

    public boolean getCanScrollUp() {
        return canScrollUp;
    }

    public void setCanScrollUp(boolean canScrollUp) {
        this.canScrollUp = canScrollUp;
        if (!canScrollUp && getScrollY() > 0) {
            scrollTo(getScrollX(), 0);
        }
    }

    public int getMaxScrollHeight() {
        return maxScrollHeight;
    }

    /** A height of 0 or less leaves nothing to scroll up. */
    public void setMaxScrollHeight(int maxScrollHeight) {
        this.maxScrollHeight = Math.max(0, maxScrollHeight);
        if (getScrollY() > this.maxScrollHeight) {
            scrollTo(getScrollX(), this.maxScrollHeight);
        }
    }

    public int getMinY() {
        return minY;
    }

    /** How far the header may be pulled down past the top, as a negative offset (0: not at all). */
    public void setMinY(int minY) {
        this.minY = Math.min(0, minY);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Dragging further down while already pulled past the top moves at half speed.
        if (y < 0 && getScrollY() <= 0) {
            y = (int) (y * DAMPING);
        }
        super.scrollBy(x, y);
    }

    @Override
    public void scrollTo(int x, int y) {
        int upper = canScrollUp ? maxScrollHeight : 0;
        int clamped = Math.max(minY, Math.min(y, upper));
        super.scrollTo(x, clamped);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            cancelSpringBack();
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && getScrollY() < 0) {
            startSpringBack(true);
        }
        return handled;
    }

    /** Back to the top with nothing pulled down and scrolling up allowed again. */
    public void reset() {
        cancelSpringBack();
        canScrollUp = true;
        maxScrollHeight = Integer.MAX_VALUE;
        super.scrollTo(getScrollX(), 0);
    }

    public void scrollToTop(boolean animated) {
        if (animated) {
            startSpringBack(false);
        } else {
            cancelSpringBack();
            scrollTo(getScrollX(), 0);
        }
    }

    private void startSpringBack(boolean onlyWhenPulledDown) {
        cancelSpringBack();
        final int from = getScrollY();
        if (from == 0 || (onlyWhenPulledDown && from > 0)) {
            return;
        }
        springBack = ValueAnimator.ofInt(from, 0);
        springBack.setDuration(SPRING_BACK_MS);
        springBack.setInterpolator(new DecelerateInterpolator());
        springBack.addUpdateListener(animation ->
                scrollTo(getScrollX(), (Integer) animation.getAnimatedValue()));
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
        cancelSpringBack();
        super.onDetachedFromWindow();
    }
}
