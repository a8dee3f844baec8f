/*
 * A frame layout whose drawing is routed through a RoundCornerClipper. The constructor attaches
 * the clipper, and each size change passes the new width and height to it. draw wraps the normal
 * drawing between the clipper's beginClip and applyClip calls, and setRadius forwards straight to
 * it.
 */
package com.bytedance.ies.bullet.service.popup.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.ies.bullet.service.popup.clip.RoundCornerClipper;

public class RoundFrameLayout extends FrameLayout {
    private RoundCornerClipper roundDelegate = new RoundCornerClipper();

    public RoundFrameLayout(Context context) {
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        roundDelegate.attach(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        roundDelegate.setBounds(w, h);
    }

    public void setRadius(int radius) {
        roundDelegate.setRadius(radius);
    }

    @Override
    public void draw(Canvas canvas) {
        // beginClip runs before and applyClip after super.draw on the same canvas, so the two
        // calls bracket everything the layout and its children paint.
        roundDelegate.beginClip(canvas);

        super.draw(canvas);

        roundDelegate.applyClip(canvas);
    }
}
