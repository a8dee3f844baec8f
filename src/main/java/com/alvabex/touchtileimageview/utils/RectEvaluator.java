package com.alvabex.touchtileimageview.utils;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

/**
 * This evaluator can be used to perform type interpolation between integer
 * values that represent Rect coordinates. These coordinates are lined up based on:
 * left, top, right, bottom
 */
public class RectEvaluator implements TypeEvaluator {

    private Rect target;

    public RectEvaluator() {
    }

    public RectEvaluator(Rect target) {
        this.target = target;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Rect) startValue, (Rect) endValue);
    }

    public Rect interpolate(float fraction, Rect startValue, Rect endValue) {

        // The int cast truncates toward zero: 0 to 5 at fraction 0.5 gives 2, and -5 at 0.5 gives
        // -2.
        int left = startValue.left + (int) ((endValue.left - startValue.left) * fraction);
        int top = startValue.top + (int) ((endValue.top - startValue.top) * fraction);
        int right = startValue.right + (int) ((endValue.right - startValue.right) * fraction);
        int bottom = startValue.bottom + (int) ((endValue.bottom - startValue.bottom) * fraction);
        // With no target a new Rect is made per call. Otherwise the same target is mutated and
        // returned.
        if (target == null) {
            return new Rect(left, top, right, bottom);
        }
        target.set(left, top, right, bottom);
        return target;
    }
}
