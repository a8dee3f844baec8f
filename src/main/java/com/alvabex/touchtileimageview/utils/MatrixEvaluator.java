/*
 * Animator evaluator that blends two matrices entry by entry, using arrays and a result Matrix
 * allocated once. Every call returns the same Matrix object, overwritten by the next call.
 */
package com.alvabex.touchtileimageview.utils;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class MatrixEvaluator implements TypeEvaluator {

    private float[] startValues;
    private float[] endValues;
    private Matrix resultMatrix;

    public MatrixEvaluator() {
        startValues = new float[9];
        endValues = new float[9];
        resultMatrix = new Matrix();
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        return interpolate(fraction, (Matrix) startValue, (Matrix) endValue);
    }

    public Matrix interpolate(float fraction, Matrix startValue, Matrix endValue) {
        startValue.getValues(startValues);
        endValue.getValues(endValues);

        for (int i = 0; i < 9; i++) {
            float diff = endValues[i] - startValues[i];
            // Writing the blend back into endValues does not disturb later calls, because both
            // arrays are refilled from the matrices at the start of each call.
            endValues[i] = startValues[i] + (diff * fraction);
        }
        resultMatrix.setValues(endValues);

        return resultMatrix;
    }
}
