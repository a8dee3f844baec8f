/*
 * Animator evaluator that interpolates two float arrays entry by entry. It writes either into one
 * caller-supplied array, reused on every call, or into a new array sized to the start value.
 */
package com.alvabex.touchtileimageview.utils;

import android.animation.TypeEvaluator;

public class FloatArrayEvaluator implements TypeEvaluator<float[]> {

    private float[] values = null;

    public FloatArrayEvaluator(float[] values) {
        this.values = values;
    }

    @Override
    public float[] evaluate(float fraction, float[] startValue, float[] endValue) {
        return interpolate(fraction, startValue, endValue);
    }

    public float[] interpolate(float fraction, float[] startValue, float[] endValue) {
        float[] array = null;
        if (values != null) {
            array = values;
        } else {
            array = new float[startValue.length];
        }
        // The loop runs over the output's length, so start and end must each hold at least that
        // many entries; for fraction 0.25, start 0 and end 8 give 2.
        for (int i = 0; i < array.length; i++) {
            array[i] = startValue[i] + (endValue[i] - startValue[i]) * fraction;
        }
        return array;
    }
}
