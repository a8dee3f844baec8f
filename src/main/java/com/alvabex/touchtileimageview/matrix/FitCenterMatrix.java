/*
 * Builds one matrix in the constructor that scales the dest rectangle about its center by the
 * smaller src/dest ratio and moves that center onto src's center, so the mapped dest fits inside
 * src.
 */
package com.alvabex.touchtileimageview.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class FitCenterMatrix implements MatrixProvider {

    private final Matrix matrix;

    public FitCenterMatrix(RectF src, RectF dest) {

        float scale;
        float dx;
        float dy;

        float xScale = src.width() / dest.width();
        float yScale = src.height() / dest.height();
        scale = Math.min(xScale, yScale);

        dx = src.centerX() - dest.centerX();
        dy = src.centerY() - dest.centerY();

        matrix = new Matrix();
        // Example: src 200x100 and dest 50x50 give min(4, 2) = 2, so dest becomes 100x100 centered
        // on src.
        matrix.setScale(scale, scale,  dest.centerX(), dest.centerY());
        matrix.postTranslate(dx,dy);
    }

    @Override
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }
}
