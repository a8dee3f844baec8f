/*
 * Builds a pure translation that moves dest's center onto src's center, with no scaling.
 */
package com.alvabex.touchtileimageview.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class TranslateMatrix implements MatrixProvider {

    private final Matrix matrix;

    public TranslateMatrix(RectF src, RectF dest) {

        float dx;
        float dy;

        dx = src.centerX() - dest.centerX();
        dy = src.centerY() - dest.centerY();

        matrix = new Matrix();
        // Example: src center (50, 50) and dest center (20, 10) give a shift of (30, 40).
        matrix.postTranslate(dx, dy);
    }

    @Override
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }
}
