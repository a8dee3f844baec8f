/*
 * Margin layout params that add a weight read from XML, plus two package-level flags,
 * ignoreMargins and hasWeight, which every constructor here leaves false.
 */
package com.bytedance.android.gaia.activity.slideback;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {
    private static final int[] WEIGHT_ATTRS = new int[]{
            16843137
    };
    public float weight = 0.0F;
    boolean ignoreMargins;
    boolean hasWeight;

    /**
     * -1 is MATCH_PARENT, used for both width and height.
     */
    WeightedLayoutParams() {
        super(-1, -1);
    }

    WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Reads the single attribute in WEIGHT_ATTRS as weight, defaulting to 0 when it is absent,
     * then recycles the TypedArray.
     */
    WeightedLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, WEIGHT_ATTRS);
        this.weight = a.getFloat(0, 0.0F);
        a.recycle();
    }

    /**
     * Copies only what the superclass constructor copies, so weight stays 0.
     */
    WeightedLayoutParams(ViewGroup.LayoutParams params) {
        super(params);
    }

    WeightedLayoutParams(ViewGroup.MarginLayoutParams params) {
        super(params);
    }
}
