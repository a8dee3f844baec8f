/*
 * Extends the AndroidX pull-to-refresh layout so that a downward pull is reported to an
 * OnSwipeChangeListener. Each touch event reaches the listener only after the parent class has
 * handled it. A pull begins on the first move below the down point, and only if the layout is
 * enabled, was not refreshing and its child cannot scroll up. After that, every move reports the
 * offset from the down point. On up or cancel, a begun pull reports finish if refreshing is now
 * on, otherwise cancel, and then end.
 */
package com.ss.android.ugc.aweme.base.opensourcemodified.android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pull-to-refresh layout with the drag reported to a listener, so a page around it (the home
 * page) can follow the pull: start, every move with the distance dragged, and how it ended
 * (released far enough to refresh: finish; released short: cancel; then end).
 */
public class SwipeRefreshLayout extends androidx.swiperefreshlayout.widget.SwipeRefreshLayout {

    public interface OnSwipeChangeListener {
        void onSwipeStart();

        void onSwipeEnd();

        void onSwipeMove(float dragDx, float dragDy);

        void onSwipeCancel();

        void onSwipeFinish();
    }

    /**
     * Read once per event into a local, so a listener set while the event is being handled is not
     * used halfway through it.
     */
    private OnSwipeChangeListener swipeChangeListener;
    private float downX;
    private float downY;
    /**
     * True from the move that began a pull until the up or cancel that ends it. It is reset on
     * every down, so it never carries over to the next gesture.
     */
    private boolean swiping;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSwipeChangeListener(OnSwipeChangeListener listener) {
        swipeChangeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Taken before super handles the event, so a gesture made while a refresh is already
        // running never becomes a pull.
        boolean wasRefreshing = isRefreshing();
        boolean handled = super.dispatchTouchEvent(ev);
        OnSwipeChangeListener listener = swipeChangeListener;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                swiping = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!swiping && dy > 0 && isEnabled() && !wasRefreshing && !canChildScrollUp()) {
                    swiping = true;
                    if (listener != null) listener.onSwipeStart();
                }
                if (swiping && listener != null) {
                    listener.onSwipeMove(ev.getX() - downX, dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    if (listener != null) {
                        // Read after super has handled the up or cancel, so a refresh that this
                        // release started counts as finish.
                        if (isRefreshing()) listener.onSwipeFinish();
                        else listener.onSwipeCancel();
                        listener.onSwipeEnd();
                    }
                }
                break;
            default:
                break;
        }
        return handled;
    }
}
