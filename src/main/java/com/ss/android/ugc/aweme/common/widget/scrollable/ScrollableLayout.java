/*
 * Moves a header (the first child) and the pages below it as a single scrolling unit, using its
 * own scrollY. dispatchTouchEvent watches every gesture before the children do. Once a move is
 * judged vertical, moveBy takes it whenever it is the layout's turn, and the children are sent a
 * cancel in its place. A release above the minimum speed starts the scroller. computeScroll then
 * plays the fling frame by frame and hands the leftover speed to the inner list through the helper
 * when the layout reaches maxY.
 */
package com.ss.android.ugc.aweme.common.widget.scrollable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * A vertical layout of a header (its first child) over a paged list: dragging up first scrolls
 * the whole layout until the header is gone (scrollY reaches maxY, the header's height), then the
 * inner list (see {@link ScrollableHelper}) scrolls; dragging down moves the layout back only once
 * the inner list is at its top. Flings run the same way. The layout does not bound scrollTo
 * itself: the drag stops at maxY going up, and going down past the top is left to a subclass
 * (which may allow a pull or clamp at 0).
 */
public class ScrollableLayout extends LinearLayout {

    public interface OnScrollListener {
        /** The layout moved to currentY (0: header fully shown, maxY: header gone). */
        void onScroll(int currentY, int maxY);

        default void onFling(float velocityX, float velocityY) {
        }

        default void onDrag(float dx, float dy) {
        }

        /** True keeps the layout from taking a vertical drag. */
        default boolean shouldInterceptScroll() {
            return false;
        }
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;
    private View headView;
    /**
     * Recomputed on every measure pass; it is never negative.
     */
    private int maxY;
    private float downX;
    private float downY;
    private float lastY;
    private boolean verticalDrag;
    /**
     * Set once per gesture when the slop is first passed; after that the direction stays fixed
     * until the next down.
     */
    private boolean decided;
    /**
     * The scroller's position on the previous frame; computeScroll compares the fling's final
     * position with it to tell the direction.
     */
    private int lastScrollerY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    /** How far the layout scrolls before the inner list takes over: the header's height. */
    public int getMaxY() {
        return maxY;
    }

    /**
     * How much of the header stays in view once the inner list takes over (e.g. room for a title
     * bar over the header); 0 here: the header scrolls away entirely.
     */
    protected int getStickyTop() {
        return 0;
    }

    /** True when the header is scrolled away and the inner list scrolls. */
    public boolean isSticked() {
        return getScrollY() >= maxY;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child present at inflation becomes the header; children added later are
        // not picked up.
        headView = getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (headView != null) {
            // The header is measured with no height limit, so maxY reflects its full natural
            // height.
            measureChildWithMargins(headView, widthMeasureSpec, 0,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            // For example, a 600px header with a sticky top of 0 gives maxY 600; a sticky top of
            // 100 gives 500.
            maxY = Math.max(0, headView.getMeasuredHeight() - getStickyTop());
        }
        // The pages get the full height, so they fill the screen once the header is gone.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (velocityTracker == null) {
            // The tracker is obtained lazily and sees every event here, because dispatch runs
            // before the children handle the event.
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running fling where it is.
                scroller.forceFinished(true);
                downX = x;
                downY = y;
                lastY = y;
                verticalDrag = false;
                decided = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!decided) {
                    float dx = Math.abs(x - downX);
                    float dy = Math.abs(y - downY);
                    if (dx > touchSlop || dy > touchSlop) {
                        decided = true;
                        // With a slop of 16, a move of dx 20 and dy 10 is horizontal, so the
                        // layout ignores the rest of that gesture. A listener that asks for it can
                        // also refuse a vertical drag.
                        verticalDrag = dy > dx && (onScrollListener == null || !onScrollListener.shouldInterceptScroll());
                    }
                }
                // deltaY is positive when the finger moves up. lastY updates on every move, so the
                // first move after the decision carries only the distance since the previous
                // event.
                float deltaY = lastY - y;
                lastY = y;
                if (verticalDrag) {
                    if (onScrollListener != null) {
                        onScrollListener.onDrag(x - downX, y - downY);
                    }
                    if (moveBy(deltaY)) {
                        // The layout took this move; the list below keeps still.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // Each move the layout takes sends the children a cancel copy instead, and
                        // returning true skips the normal dispatch below.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (verticalDrag && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    // The value is negated so that positive means the content moves up, the same
                    // direction in which scrollY grows.
                    float velocityY = -velocityTracker.getYVelocity();
                    // Slower releases stop where they are, with no fling.
                    if (Math.abs(velocityY) > minimumVelocity) {
                        fling((int) velocityY);
                        if (onScrollListener != null) {
                            onScrollListener.onFling(velocityTracker.getXVelocity(), velocityY);
                        }
                    }
                }
                // The tracker is released at the end of every gesture, whether it ends in up or
                // cancel.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /** Moves the layout by deltaY (positive: up) when it is its turn; true when it moved. */
    private boolean moveBy(float deltaY) {
        int scrollY = getScrollY();
        int delta = Math.round(deltaY);
        // For example, with scrollY 550, maxY 600 and a delta of 80, the layout scrolls 50 and
        // returns true. The remaining 30 of that move does not reach the list.
        if (delta > 0 && scrollY < maxY) {
            scrollBy(0, Math.min(delta, maxY - scrollY));
            return true;
        }
        // Moving down is bounded only by the inner list being at its top; no lower bound on
        // scrollY is applied here.
        if (delta < 0 && helper.isTop()) {
            scrollBy(0, delta);
            return true;
        }
        // A false result lets the move reach the children unchanged.
        return false;
    }

    private void fling(int velocityY) {
        lastScrollerY = getScrollY();
        // The scroller gets no real bounds; computeScroll limits the fling to the range 0 to maxY.
        scroller.fling(0, lastScrollerY, 0, velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int current = scroller.getCurrY();
            int scrollY = getScrollY();
            // getFinalY is fixed for the whole fling, so an upward fling stays on this branch
            // until it reaches its end.
            if (scroller.getFinalY() > lastScrollerY) {
                // Flinging up: the layout up to maxY, then the rest goes to the list.
                if (scrollY < maxY) {
                    scrollTo(0, Math.min(current, maxY));
                } else {
                    // Once the header is gone, the scroller's current speed becomes the list's
                    // fling and the layout's own fling ends.
                    helper.smoothScrollBy((int) scroller.getCurrVelocity());
                    scroller.forceFinished(true);
                }
            } else if (helper.isTop() && scrollY > 0) {
                scrollTo(0, Math.max(current, 0));
            }
            lastScrollerY = current;
            // Frames keep being requested for as long as computeScrollOffset reports that the
            // fling is running.
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Reports every change of scrollY, whether it comes from dragging, flinging or a
            // subclass.
            onScrollListener.onScroll(t, maxY);
        }
    }
}
