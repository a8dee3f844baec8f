/*
 * A linear layout that hands its corner drawing to a RoundCornerClipper. The clipper is attached
 * in the constructor and is told the width and height on every size change. It brackets each draw
 * with beginClip and applyClip, and takes the radius from setRadius.
 */
package com.bytedance.ies.bullet.service.popup.round;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bytedance.ies.bullet.service.popup.clip.RoundCornerClipper;

public class RoundLinearLayout extends LinearLayout {
    private RoundCornerClipper roundDelegate = new RoundCornerClipper();

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        // Both shorter constructors chain down to the three-argument one, which attaches the
        // clipper.
        this(context, attrs, -1);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        roundDelegate.attach(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        roundDelegate.setBounds(w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        roundDelegate.beginClip(canvas);

        super.draw(canvas);
        
        roundDelegate.applyClip(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A plain pass-through to LinearLayout; the corner handling happens in draw, not here.
        super.onDraw(canvas);
    }

    public void setRadius(int radius) {
        roundDelegate.setRadius(radius);
    }
}
