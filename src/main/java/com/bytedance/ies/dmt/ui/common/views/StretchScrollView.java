/*
 * NestedScrollView with a rubber-band effect: during a drag at the top or bottom edge, its first
 * child is shifted by a damped share of the finger movement. On release the child returns to its
 * stored bounds with a 350ms animation. A non-empty originalBounds marks that a stretch is in
 * progress. The child is picked up in onFinishInflate, so it must come from layout inflation.
 */
package com.bytedance.ies.dmt.ui.common.views;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.core.widget.NestedScrollView;

public class StretchScrollView extends NestedScrollView {
    private View content;
    private float lastY;
    private Rect originalBounds = new Rect();

    protected StretchScrollView() {
        super(null);
    }

    public StretchScrollView(Context context) {
        super(context);
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        initContent();
        super.onFinishInflate();
    }

    private void initContent() {
        // 2 is OVER_SCROLL_NEVER, so the platform edge glow is off and only the stretch shows at
        // the edges.
        setOverScrollMode(2);
        if (getChildAt(0) != null) {
            this.content = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            // A lastY of 0 means no earlier move sample, so the first MOVE after DOWN only records
            // its position.
            this.lastY = 0.0f;
        }
        // Actions other than ACTION_UP and ACTION_MOVE go straight to the scroll view.
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                float y = motionEvent.getY();
                // Positive when the finger moves up, negative when it moves down.
                int i2 = (int) (this.lastY - y);
                // At the top or bottom edge the child follows the finger with damping.
                if (isAtScrollEdge() && this.lastY != 0.0f) {
                    // Bounds are captured once per gesture, before the first shift, as the target
                    // to restore.
                    if (this.originalBounds.isEmpty()) {
                        this.originalBounds.set(this.content.getLeft(), this.content.getTop(), this.content.getRight(), this.content.getBottom());
                    }
                    View view = this.content;
                    int left = view.getLeft();
                    int top = this.content.getTop();
                    // Damping factor: a 16px finger move shifts the child 7px in the same
                    // direction.
                    int i3 = (int) (i2 * 0.4375f);
                    view.layout(left, top - i3, this.content.getRight(), this.content.getBottom() - i3);
                }
                this.lastY = y;
            }
        } else if (!this.originalBounds.isEmpty()) {
            animateBack();
            this.originalBounds.setEmpty();
            this.lastY = 0.0f;
        }
        // Every event still reaches NestedScrollView, so normal scrolling continues alongside the
        // stretch.
        return super.onTouchEvent(motionEvent);
    }

    private void animateBack() {
        // The animation runs from the stretched top value to the original top as translation
        // offsets.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, (float) this.content.getTop(), (float) this.originalBounds.top);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        translateAnimation.setDuration(350);
        this.content.startAnimation(translateAnimation);
        View view = this.content;
        Rect rect = this.originalBounds;
        // The child is put back at its stored bounds at once; the animation only affects how it is
        // drawn over 350ms.
        view.layout(rect.left, rect.top, rect.right, rect.bottom);
    }

    private boolean isAtScrollEdge() {
        // Largest scrollY is the child's height minus the viewport's. Example: a 1500px child in a
        // 1000px view is at an edge at scrollY 0 or 500.
        int measuredHeight = this.content.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        return scrollY == 0 || scrollY == measuredHeight;
    }
}
