/*
 * A LinearLayout whose width and height can be capped by the maxWidth and maxHeight XML
 * attributes. The constructor that takes attributes reads the caps, and onMeasure shrinks the size
 * offered by the parent to them before normal measuring.
 */
package com.ss.android.update;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxSizeLinearLayout extends LinearLayout {
    /**
     * Caps in pixels; zero, the default and what the one-argument constructor keeps, means no cap.
     */
    private int maxWidth = 0;
    private int maxHeight = 0;
    public MaxSizeLinearLayout(Context context) {
        super(context);
    }

    public MaxSizeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.MaxSizeLinearLayout, 0, 0);
        maxWidth = typedArray.getDimensionPixelSize(
                R.styleable.MaxSizeLinearLayout_maxWidth, 0);
        maxHeight = typedArray.getDimensionPixelSize(
                R.styleable.MaxSizeLinearLayout_maxHeight, 0);
        // Recycling hands the styled-attribute array back for reuse once both caps are read.
        typedArray.recycle();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Clamp each dimension to its configured maximum, keeping the original measure mode
        final int rawWidth = MeasureSpec.getSize(widthMeasureSpec);
        final int rawHeight = MeasureSpec.getSize(heightMeasureSpec);
        final int finalWidthMeasureSpec;
        final int finalHeightMeasureSpec;

        // Only a positive cap smaller than the offered size applies: maxWidth 300 with an offered
        // 500 becomes 300, while an offered 200 passes through unchanged.
        if (maxWidth > 0 && maxWidth < rawWidth) {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            finalWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
        } else {
            finalWidthMeasureSpec = widthMeasureSpec;
        }

        if (maxHeight > 0 && maxHeight < rawHeight) {
            final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            finalHeightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, heightMode);
        } else {
            finalHeightMeasureSpec = heightMeasureSpec;
        }
        super.onMeasure(finalWidthMeasureSpec, finalHeightMeasureSpec);
    }

}
