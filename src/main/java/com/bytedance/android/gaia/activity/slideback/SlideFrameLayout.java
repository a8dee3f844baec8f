/*
 * Slide-to-close container for an activity's content. The intercept and touch handlers share the
 * down position, the dragging flag and one VelocityTracker. A drag starts only once startsSlide
 * passes, and it then moves the content through moveContent. On release, release decides from the
 * offset and the fling speed whether to finish the activity or spring back. The finishing flag
 * stops all further touch handling once a close has begun.
 */
package com.bytedance.android.gaia.activity.slideback;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Slide-to-close frame: wraps an activity's content, lets the user drag it to the right and
 * finishes the activity when the drag is released past {@link #FINISH_THRESHOLD} of the width (or
 * flung to the right); a shorter drag springs back. A {@link SlideShadowView} below the content
 * draws the previous screen while sliding.
 */
public class SlideFrameLayout extends FrameLayout implements SlideBackHandler<SlideFrameLayout> {
    /** Fraction of the width past which a released drag closes the activity. */
    public static final float FINISH_THRESHOLD = 0.3F;

    // Read by SlideShadowView.
    float slideOffset;
    boolean drawPreviousEnabled = true;
    boolean enterAnimating;
    float enterProgress;
    float minScaleRatio = 0.95F;
    Drawable previousSnapshot;

    private final Activity activity;
    private final SlideShadowView shadowView;
    private final int touchSlop;
    private final int minFlingVelocity;
    private View content;
    private boolean slideEnabled = true;
    private boolean dragging;
    private boolean finishing;
    private float downX;
    private float downY;
    private VelocityTracker velocityTracker;

    public SlideFrameLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        ViewConfiguration configuration = ViewConfiguration.get(activity);
        touchSlop = configuration.getScaledTouchSlop();
        // Scaling the platform minimum by eight means only a fast fling to the right closes the
        // activity without passing the distance threshold.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 8;
        shadowView = new SlideShadowView(activity, this);
        // Added before any content, so the shadow view sits beneath whatever wrapContent adds
        // later.
        addView(shadowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Replaces any previously wrapped view and keeps the content's own layout size. A view with no
     * LayoutParams gets match_parent on both axes. The container itself is returned as the new
     * root.
     */
    @Override
    public View wrapContent(View content) {
        if (this.content != null) {
            removeView(this.content);
        }
        this.content = content;
        ViewGroup.LayoutParams params = content.getLayoutParams();
        addView(content, params != null ? new LayoutParams(params)
                : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return this;
    }

    @Override
    public void onFinish() {
        finishing = true;
        dragging = false;
    }

    @Override
    public void setSlideEnabled(boolean isEnabled) {
        slideEnabled = isEnabled;
        // Disabling mid-drag snaps the content back to zero offset, because no release will
        // follow.
        if (!isEnabled && dragging) {
            dragging = false;
            moveContent(0);
        }
    }

    @Override
    public void setBackgroundVisible(boolean enabled) {
        shadowView.setVisibility(enabled ? VISIBLE : GONE);
    }

    public float getSlideOffset() {
        return slideOffset;
    }

    /**
     * Decides whether this frame takes the gesture from its children: it returns true only once a
     * rightward drag passes the slop.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slideEnabled || finishing || content == null) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startsSlide(ev)) {
                    dragging = true;
                    // Keeps ancestors from taking the stream once the slide has begun.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                recycleVelocity();
                break;
            default:
                break;
        }
        return dragging;
    }

    /**
     * Handles events that no child consumed, or all events once interception succeeds.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!slideEnabled || finishing || content == null) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Returning true on down is needed to receive the moves that follow.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && startsSlide(ev)) {
                    dragging = true;
                }
                if (dragging) {
                    // Leftward movement past the start is clamped to zero, so the content never
                    // moves left of its rest position.
                    moveContent(Math.max(0F, ev.getX() - downX));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    float velocity = 0F;
                    if (velocityTracker != null) {
                        // The argument 1000 gives the X velocity in pixels per second, which is
                        // the unit compared against minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        velocity = velocityTracker.getXVelocity();
                    }
                    release(velocity);
                }
                recycleVelocity();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveContent(0);
                }
                recycleVelocity();
                return true;
            default:
                return true;
        }
    }

    /** Only a rightward, mostly horizontal drag past the touch slop starts the slide. */
    private boolean startsSlide(MotionEvent ev) {
        float dx = ev.getX() - downX;
        return dx > touchSlop && dx > Math.abs(ev.getY() - downY);
    }

    /**
     * Example: with width 1000, a release at translation 300 has slideOffset 0.3 and closes the
     * activity; at 299 and a slow release it springs back. A zero width always springs back.
     */
    private void release(float velocityX) {
        dragging = false;
        int width = getWidth();
        if (width > 0 && (slideOffset >= FINISH_THRESHOLD || velocityX > minFlingVelocity)) {
            finishing = true;
            moveContent(width);
            activity.finish();
            // Both zeros turn off the window animation, since the content has already slid out.
            activity.overridePendingTransition(0, 0);
        } else {
            moveContent(0);
        }
    }

    private void moveContent(float x) {
        int width = getWidth();
        content.setTranslationX(x);
        // The offset is a fraction of the width in the range 0 to 1, and SlideShadowView reads it
        // while drawing.
        slideOffset = width > 0 ? Math.min(1F, x / width) : 0F;
        shadowView.invalidate();
    }

    /**
     * Created lazily on the first tracked event and reused until recycleVelocity releases it on up
     * or cancel.
     */
    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void recycleVelocity() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
