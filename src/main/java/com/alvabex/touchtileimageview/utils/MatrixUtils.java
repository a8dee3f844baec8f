/*
 * Matrix helpers: a scale read from the matrix values, and an entry-wise comparison with a 0.001
 * tolerance.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;

public class MatrixUtils {
    public static float getScale(Matrix matrix) {
        float[] value = new float[9];
        matrix.getValues(value);
        // This is the length of the mapped x unit vector, so rotation does not change it: scale 2
        // rotated 90 degrees has MSCALE_X 0 and MSKEW_Y 2, giving 2.
        return (float) Math.sqrt(value[Matrix.MSCALE_X] * value[Matrix.MSCALE_X]
                + value[Matrix.MSKEW_Y] * value[Matrix.MSKEW_Y]);

    }

    public static boolean matricesEqual(Matrix a, Matrix b) {
        float[] doA = new float[9];
        a.getValues(doA);
        float[] doB = new float[9];
        b.getValues(doB);
        for (int i = 0; i < doA.length; i++) {
            // A tolerance of 0.001 per entry, so scale or skew differences count too.
            if (!FloatUtils.nearlyEqualFine(doA[i], doB[i])) {
                return false;
            }
        }
        return true;
    }
}
