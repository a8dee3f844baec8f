/*
 * Sets its height from its width and a width/height ratio while measuring, and measures again
 * whenever the ratio changes.
 */
package com.ss.android.ugc.aweme.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame layout whose height follows its width by a fixed width/height ratio. A ratio of 0 or
 * less leaves the normal measuring.
 */
public class FixedRatioFrameLayout extends FrameLayout {
    /**
     * Starts at 0, so until setWhRatio gives a positive value the layout measures like a plain
     * FrameLayout.
     */
    private float whRatio;

    public FixedRatioFrameLayout(Context context) {
        this(context, null);
    }

    public FixedRatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWhRatio(float whRatio) {
        // The exact compare skips a layout pass when the same ratio is set again.
        if (this.whRatio == whRatio) return;
        this.whRatio = whRatio;
        requestLayout();
    }

    public float getWhRatio() {
        return whRatio;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width is not a real width, so the ratio is not applied then.
        if (whRatio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // E.g. width 1000 and ratio 2 give 500, and width 1080 and ratio 0.75 give 1440. The
            // height becomes EXACTLY that value, whatever the parent offered.
            int height = Math.round(width / whRatio);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
