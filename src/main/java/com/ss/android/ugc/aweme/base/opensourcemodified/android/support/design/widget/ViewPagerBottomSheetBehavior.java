/*
 * Positions the sheet by offsetting the child's top between two bounds worked out at each layout.
 * minOffset is where the whole sheet shows, maxOffset is where only the peek height shows, and a
 * hidden sheet sits at the parent's height. Three paths move the sheet: touches handed to a
 * ViewDragHelper, nested pre-scrolls from the list inside, and settle animations started by
 * setState or at the end of a gesture. All three report through setStateInternal and
 * dispatchOnSlide to the one callback, and all three read mState to decide who takes a gesture.
 */
package com.ss.android.ugc.aweme.base.opensourcemodified.android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;
import androidx.viewpager.widget.ViewPager;

import java.lang.ref.WeakReference;

/**
 * A bottom sheet for a CoordinatorLayout child, in the design library's manner (collapsed at the
 * peek height, expanded, hidden, dragged by touch or by the nested scrolling of the list inside),
 * with its drag state open to subclasses and with the list looked up inside the current page of a
 * ViewPager, so a paged sheet scrolls the page that shows. With expand mode off the sheet stays at
 * its peek height and does not go higher.
 */
public class ViewPagerBottomSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    /**
     * onStateChanged hears each change of mState. onSlide hears the offset on every move: 0 at the
     * peek height, 1 fully expanded, negative below the peek down to -1 at the parent's bottom.
     */
    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(@NonNull View bottomSheet, int newState);

        public abstract void onSlide(@NonNull View bottomSheet, float slideOffset);
    }

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    /**
     * Used by shouldHide: a sheet hides once its projected top is more than half the peek height
     * below the collapsed position.
     */
    private static final float HIDE_THRESHOLD = 0.5f;
    /**
     * The share of the release velocity, in pixels per second, added to the top to project where a
     * fling carries the sheet; 2000 px/s adds 200 px.
     */
    private static final float HIDE_FRICTION = 0.1f;

    protected int mState = STATE_COLLAPSED;
    protected ViewDragHelper mViewDragHelper;
    protected boolean mIgnoreEvents;
    protected VelocityTracker mVelocityTracker;
    /**
     * Set only for a touch that starts on the scrolling list; tryCaptureView and yVelocity read
     * it.
     */
    protected int mActivePointerId = MotionEvent.INVALID_POINTER_ID;
    protected int mInitialY;
    /**
     * True from a down on the list until the up or cancel; while it holds, the drag helper may not
     * capture the sheet.
     */
    protected boolean mTouchingScrollingChild;
    protected WeakReference<V> mViewRef;
    /**
     * Starts as an empty reference, so it can be read before the first layout without a null
     * check.
     */
    protected WeakReference<View> mNestedScrollingChildRef = new WeakReference<>(null);

    private int peekHeight;
    private int minOffset;
    private int maxOffset;
    /**
     * The parent's height at the last layout, which is also the hidden position.
     */
    private int parentHeight;
    private boolean hideable;
    private boolean expandMode = true;
    private int lastNestedScrollDy;
    /**
     * Set by a pre-scroll of the tracked list and cleared once that scroll settles; a stop with no
     * such pre-scroll leaves the sheet where it is.
     */
    private boolean nestedScrolled;
    private final float maximumVelocity;
    private BottomSheetCallback callback;

    public ViewPagerBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a Context, the fling velocity is capped at 8000 px/s.
        maximumVelocity = context == null ? 8000f : ViewConfiguration.get(context).getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The top is saved before the parent lays the child out, because that layout moves the
        // child back to its default top; a sheet caught mid-drag or mid-settle is later put back
        // where it was.
        int savedTop = child.getTop();
        parent.onLayoutChild(child, layoutDirection);
        parentHeight = parent.getHeight();
        // The bounds are worked out again on every layout, so a new parent or sheet height takes
        // effect.
        updateOffsets(child);
        // Example: with a parent 1000 px tall, a sheet 600 px tall and a peek of 200, minOffset is
        // 400 and maxOffset is 800; a collapsed sheet moves down 800 from a laid-out top of 0.
        if (mState == STATE_EXPANDED) {
            ViewCompat.offsetTopAndBottom(child, minOffset);
        } else if (hideable && mState == STATE_HIDDEN) {
            ViewCompat.offsetTopAndBottom(child, parentHeight);
        } else if (mState == STATE_COLLAPSED) {
            ViewCompat.offsetTopAndBottom(child, maxOffset);
        } else {
            ViewCompat.offsetTopAndBottom(child, savedTop - child.getTop());
        }
        // Made once, at the first layout; until then the touch handlers and setState treat the
        // sheet as not ready.
        if (mViewDragHelper == null) {
            mViewDragHelper = createViewDragHelper(parent, dragCallback);
        }
        mViewRef = new WeakReference<>(child);
        // Looked up again at each layout, so after a page change in a ViewPager, nested scrolling
        // follows the list on the new page.
        mNestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        return true;
    }

    private void updateOffsets(View child) {
        // minOffset never goes above the parent's top, so a sheet taller than the parent expands
        // only to 0; maxOffset never lies above minOffset, so a peek taller than the sheet
        // collapses to the expanded position.
        minOffset = Math.max(0, parentHeight - child.getHeight());
        maxOffset = Math.max(parentHeight - peekHeight, minOffset);
        // With expand mode off, both bounds equal the peek position (800 in the example above), so
        // drags and nested scrolls have no room to go up.
        if (!expandMode) {
            minOffset = maxOffset;
        }
    }

    /** The drag helper that moves the sheet; a subclass may build it another way. */
    protected ViewDragHelper createViewDragHelper(CoordinatorLayout parent, ViewDragHelper.Callback callback) {
        return ViewDragHelper.create(parent, callback);
    }

    /** Forgets the pointer and the velocity of the last gesture. */
    protected void reset() {
        // Called on each ACTION_DOWN, so every gesture starts with no pointer and a fresh tracker;
        // the tracker is recycled here and obtained again on the next event.
        mActivePointerId = MotionEvent.INVALID_POINTER_ID;
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        // Before the first layout, or while the sheet is not shown, the gesture is marked ignored.
        if (!child.isShown() || mViewDragHelper == null) {
            mIgnoreEvents = true;
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                int initialX = (int) event.getX();
                mInitialY = (int) event.getY();
                View scroll = mNestedScrollingChildRef.get();
                // A down on the list makes the gesture the list's: its pointer is remembered and
                // the drag helper may not capture the sheet, so the sheet moves only through
                // nested scrolling.
                if (scroll != null && parent.isPointInChildBounds(scroll, initialX, mInitialY)) {
                    mActivePointerId = event.getPointerId(event.getActionIndex());
                    mTouchingScrollingChild = true;
                }
                // A down outside both the list and the sheet ignores the rest of the gesture.
                mIgnoreEvents = mActivePointerId == MotionEvent.INVALID_POINTER_ID
                        && !parent.isPointInChildBounds(child, initialX, mInitialY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mTouchingScrollingChild = false;
                mActivePointerId = MotionEvent.INVALID_POINTER_ID;
                // The up that ends an ignored gesture clears the flag for the next gesture and is
                // not intercepted.
                if (mIgnoreEvents) {
                    mIgnoreEvents = false;
                    return false;
                }
                break;
            default:
                break;
        }
        // The drag helper gets the first say on taking the gesture.
        if (!mIgnoreEvents && mViewDragHelper.shouldInterceptTouchEvent(event)) {
            return true;
        }
        View scroll = mNestedScrollingChildRef.get();
        // Fallback for a move of a gesture on the sheet, at a point outside the list: it is taken
        // once the finger is more than the touch slop from the down, unless the sheet is already
        // dragging.
        return action == MotionEvent.ACTION_MOVE && scroll != null && !mIgnoreEvents
                && mState != STATE_DRAGGING
                && !parent.isPointInChildBounds(scroll, (int) event.getX(), (int) event.getY())
                && Math.abs(mInitialY - event.getY()) > mViewDragHelper.getTouchSlop();
    }

    @Override
    public boolean onTouchEvent(@NonNull CoordinatorLayout parent, @NonNull V child, @NonNull MotionEvent event) {
        if (!child.isShown() || mViewDragHelper == null) {
            return false;
        }
        int action = event.getActionMasked();
        // A new down while the sheet is still dragging is consumed without reaching the drag
        // helper.
        if (mState == STATE_DRAGGING && action == MotionEvent.ACTION_DOWN) {
            return true;
        }
        // The helper sees every event, the down included, before this behavior clears its own
        // tracker for a new gesture.
        mViewDragHelper.processTouchEvent(event);
        if (action == MotionEvent.ACTION_DOWN) {
            reset();
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        // captureChildView takes the sheet without asking tryCaptureView, once the move passes the
        // slop.
        if (action == MotionEvent.ACTION_MOVE && !mIgnoreEvents
                && Math.abs(mInitialY - event.getY()) > mViewDragHelper.getTouchSlop()) {
            mViewDragHelper.captureChildView(child, event.getPointerId(event.getActionIndex()));
        }
        // The gesture is consumed unless it was marked ignored.
        return !mIgnoreEvents;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child,
                                       @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Each nested scroll starts with no recorded direction and no record that the sheet moved.
        lastNestedScrollDy = 0;
        nestedScrolled = false;
        // The list is looked up again, so the target checks below match the page on screen now.
        mNestedScrollingChildRef = new WeakReference<>(findScrollingChild(child));
        // Only vertical scrolls are followed.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                  int dx, int dy, @NonNull int[] consumed, int type) {
        // Scrolls from any view other than the tracked list, such as a list on a page no longer
        // showing, leave the sheet alone.
        if (target != mNestedScrollingChildRef.get()) {
            return;
        }
        int currentTop = child.getTop();
        int newTop = currentTop - dy;
        // dy > 0 means the finger moves up, and the sheet takes the scroll before the list until
        // it reaches minOffset. Example: top 450, minOffset 400, dy 80 gives newTop 370, so the
        // sheet takes only 50, stops at 400 and is EXPANDED, and the list gets the other 30.
        if (dy > 0) {
            if (newTop < minOffset) {
                consumed[1] = currentTop - minOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateInternal(STATE_EXPANDED);
            } else {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(STATE_DRAGGING);
            }
        } else if (dy < 0 && !target.canScrollVertically(-1)) {
            // A hideable sheet may follow the finger below the peek position; otherwise it stops
            // at maxOffset and is COLLAPSED.
            if (newTop <= maxOffset || hideable) {
                consumed[1] = dy;
                ViewCompat.offsetTopAndBottom(child, -dy);
                setStateInternal(STATE_DRAGGING);
            } else {
                consumed[1] = currentTop - maxOffset;
                ViewCompat.offsetTopAndBottom(child, -consumed[1]);
                setStateInternal(STATE_COLLAPSED);
            }
        }
        // Reported even when nothing moved, e.g. on a downward scroll while the list can still
        // scroll.
        dispatchOnSlide(child.getTop());
        lastNestedScrollDy = dy;
        nestedScrolled = true;
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target, int type) {
        // A sheet that ends fully up is EXPANDED whatever the target, with no settle.
        if (child.getTop() == minOffset) {
            setStateInternal(STATE_EXPANDED);
            return;
        }
        // A stop that follows no pre-scroll of the tracked list leaves the sheet as it is.
        if (target != mNestedScrollingChildRef.get() || !nestedScrolled) {
            return;
        }
        int top;
        int targetState;
        // The last dy decides. Any upward step expands the sheet; otherwise it hides if the hide
        // test passes, goes to the nearer bound if the last step was 0, or collapses. With bounds
        // 400 and 800, a last dy of -5 at top 500 still collapses, though 400 is nearer.
        if (lastNestedScrollDy > 0) {
            top = minOffset;
            targetState = STATE_EXPANDED;
        } else if (hideable && shouldHide(child, yVelocity())) {
            top = parentHeight;
            targetState = STATE_HIDDEN;
        } else if (lastNestedScrollDy == 0 && Math.abs(child.getTop() - minOffset) < Math.abs(child.getTop() - maxOffset)) {
            top = minOffset;
            targetState = STATE_EXPANDED;
        } else {
            top = maxOffset;
            targetState = STATE_COLLAPSED;
        }
        startSettling(child, targetState, top);
        nestedScrolled = false;
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull V child, @NonNull View target,
                                    float velocityX, float velocityY) {
        // Returning true consumes the fling, so the list does not fling while the sheet is below
        // its expanded position; once the sheet is EXPANDED, the list flings normally.
        return target == mNestedScrollingChildRef.get() && mState != STATE_EXPANDED;
    }

    public void setBottomSheetCallback(BottomSheetCallback callback) {
        this.callback = callback;
    }

    public int getState() {
        return mState;
    }

    /** Moves the sheet to the state (collapsed, expanded, or hidden when it is hideable). */
    public void setState(int state) {
        if (state == mState) {
            return;
        }
        // The passing states DRAGGING and SETTLING, HIDDEN on a sheet that is not hideable, and
        // unknown values are all ignored.
        if (state != STATE_COLLAPSED && state != STATE_EXPANDED && !(state == STATE_HIDDEN && hideable)) {
            return;
        }
        V child = mViewRef == null ? null : mViewRef.get();
        if (child == null || mViewDragHelper == null) {
            // Not laid out yet: the sheet takes its place at the next layout.
            setStateInternal(state);
            return;
        }
        // Example: with bounds 400 and 800, STATE_EXPANDED slides the sheet to 400 and
        // STATE_HIDDEN slides it to the parent's height.
        int top = state == STATE_COLLAPSED ? maxOffset : state == STATE_EXPANDED ? minOffset : parentHeight;
        startSettling(child, state, top);
    }

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int height) {
        // A negative height counts as 0.
        peekHeight = Math.max(0, height);
        V child = mViewRef == null ? null : mViewRef.get();
        if (child != null) {
            updateOffsets(child);
            // Only a collapsed sheet sits at the peek position, so only it needs a new layout; an
            // expanded sheet keeps its place.
            if (mState == STATE_COLLAPSED) {
                child.requestLayout();
            }
        }
    }

    public boolean isHideable() {
        return hideable;
    }

    public void setHideable(boolean hideable) {
        // Nothing moves now; the new value applies from the next drag, scroll or layout.
        this.hideable = hideable;
    }

    /** Off: the sheet goes no higher than its peek height. */
    public void setExpandMode(boolean expand) {
        expandMode = expand;
        V child = mViewRef == null ? null : mViewRef.get();
        if (child != null) {
            updateOffsets(child);
            // The layout applies the state's offset with the new bounds, so an EXPANDED sheet with
            // the mode off lands at the peek position while mState stays EXPANDED.
            child.requestLayout();
        }
    }

    private void startSettling(View child, int targetState, int top) {
        // smoothSlideViewTo returns false when the sheet is already at top, and the target state
        // is then set at once; otherwise the sheet stays SETTLING until the SettleRunnable sees
        // the slide end.
        if (mViewDragHelper.smoothSlideViewTo(child, child.getLeft(), top)) {
            setStateInternal(STATE_SETTLING);
            ViewCompat.postOnAnimation(child, new SettleRunnable(child, targetState));
        } else {
            setStateInternal(targetState);
        }
    }

    private void setStateInternal(int state) {
        // Repeats are dropped, so the callback hears each change once; a change before the first
        // layout updates mState but reaches no callback.
        if (mState == state) {
            return;
        }
        mState = state;
        View sheet = mViewRef == null ? null : mViewRef.get();
        if (sheet != null && callback != null) {
            callback.onStateChanged(sheet, state);
        }
    }

    private void dispatchOnSlide(int top) {
        View sheet = mViewRef == null ? null : mViewRef.get();
        if (sheet == null || callback == null) {
            return;
        }
        float offset;
        // Example with a parent of 1000 and bounds 400 and 800: top 600 gives (800 - 600) / 400 =
        // 0.5, and top 900 gives (800 - 900) / 200 = -0.5.
        if (top > maxOffset) {
            int range = parentHeight - maxOffset;
            // A zero range, from a peek of 0 here or from bounds that meet below, gives the end
            // value instead of a division by zero.
            offset = range == 0 ? -1f : (float) (maxOffset - top) / range;
        } else {
            int range = maxOffset - minOffset;
            offset = range == 0 ? 1f : (float) (maxOffset - top) / range;
        }
        callback.onSlide(sheet, offset);
    }

    private boolean shouldHide(View child, float yvel) {
        // A sheet above the peek position is never hidden, whatever the velocity.
        if (child.getTop() < maxOffset) {
            return false;
        }
        // Example: peek 200, top 820, maxOffset 800 and yvel 1000 give newTop 920; 120 / 200 = 0.6
        // is over 0.5, so the sheet hides.
        float newTop = child.getTop() + yvel * HIDE_FRICTION;
        // With no peek height, any projected top below maxOffset hides the sheet.
        if (peekHeight == 0) {
            return newTop > maxOffset;
        }
        return Math.abs(newTop - maxOffset) / (float) peekHeight > HIDE_THRESHOLD;
    }

    private float yVelocity() {
        // Without a tracker, e.g. right after reset, the velocity counts as 0.
        if (mVelocityTracker == null) {
            return 0f;
        }
        // Units of 1000 give pixels per second, capped at maximumVelocity.
        mVelocityTracker.computeCurrentVelocity(1000, maximumVelocity);
        return mVelocityTracker.getYVelocity(mActivePointerId);
    }

    /** The view that scrolls inside the sheet; in a ViewPager, the one in the page on screen. */
    private View findScrollingChild(View view) {
        // Depth-first, with parents before children: the first view with nested scrolling enabled
        // wins, and that includes the sheet itself.
        if (ViewCompat.isNestedScrollingEnabled(view)) {
            return view;
        }
        if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            for (int i = 0; i < pager.getChildCount(); i++) {
                View page = pager.getChildAt(i);
                // The page whose left edge matches the pager's scroll position is the one on
                // screen. Other pages are never searched, and a pager with no such page gives
                // null.
                if (page.getLeft() == pager.getScrollX()) {
                    View found = findScrollingChild(page);
                    if (found != null) {
                        return found;
                    }
                }
            }
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollingChild(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private final ViewDragHelper.Callback dragCallback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // No capture while a drag is already on, or while the touch began on the list.
            if (mState == STATE_DRAGGING || mTouchingScrollingChild) {
                return false;
            }
            // An expanded sheet leaves the gesture to its list while the list is not at its top,
            // so scrolling content back does not drag the sheet down.
            if (mState == STATE_EXPANDED && mActivePointerId == pointerId) {
                View scroll = mNestedScrollingChildRef.get();
                if (scroll != null && scroll.canScrollVertically(-1)) {
                    return false;
                }
            }
            // Only the sheet itself can be captured, not other children of the parent.
            return mViewRef != null && mViewRef.get() == child;
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            dispatchOnSlide(top);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            // Only the start of a drag is mirrored here; the end state comes from onViewReleased
            // and the settle.
            if (state == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING);
            }
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int top;
            int targetState;
            // A negative yvel is an upward release, and any upward velocity expands the sheet.
            if (yvel < 0) {
                top = minOffset;
                targetState = STATE_EXPANDED;
            } else if (hideable && shouldHide(releasedChild, yvel)) {
                top = parentHeight;
                targetState = STATE_HIDDEN;
            } else if (yvel == 0 && Math.abs(releasedChild.getTop() - minOffset) < Math.abs(releasedChild.getTop() - maxOffset)) {
                top = minOffset;
                targetState = STATE_EXPANDED;
            } else {
                top = maxOffset;
                targetState = STATE_COLLAPSED;
            }
            // settleCapturedViewAt returns false when the sheet is already at top, and the state
            // is then set at once.
            if (mViewDragHelper.settleCapturedViewAt(releasedChild.getLeft(), top)) {
                setStateInternal(STATE_SETTLING);
                ViewCompat.postOnAnimation(releasedChild, new SettleRunnable(releasedChild, targetState));
            } else {
                setStateInternal(targetState);
            }
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Keeps the top between minOffset and maxOffset, or the parent's height when hideable;
            // with bounds 400 and 800, a drag to 300 stops at 400.
            return Math.max(minOffset, Math.min(top, hideable ? parentHeight : maxOffset));
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // The sheet never moves sideways.
            return child.getLeft();
        }

        @Override
        public int getViewVerticalDragRange(@NonNull View child) {
            // The helper's own slop check starts a vertical drag only when this is above 0, so
            // with expand mode off and the sheet not hideable, only captureChildView in
            // onTouchEvent can take the sheet.
            return hideable ? parentHeight - minOffset : maxOffset - minOffset;
        }
    };

    private class SettleRunnable implements Runnable {
        private final View view;
        private final int targetState;

        SettleRunnable(View view, int targetState) {
            this.view = view;
            this.targetState = targetState;
        }

        @Override
        public void run() {
            // Posted again on each animation frame while continueSettling(true) reports more to
            // do; the target state is set only when the slide is over.
            if (mViewDragHelper != null && mViewDragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(view, this);
            } else {
                setStateInternal(targetState);
            }
        }
    }
}
