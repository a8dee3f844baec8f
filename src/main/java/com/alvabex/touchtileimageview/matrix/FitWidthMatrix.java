/*
 * Builds one matrix in the constructor: a pure scale about the origin by src width over dest
 * width, with no translation, so a rectangle anchored at 0,0 keeps its corner there.
 */
package com.alvabex.touchtileimageview.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class FitWidthMatrix implements MatrixProvider {

    private final Matrix matrix;

    public FitWidthMatrix(RectF src, RectF dest) {

        float scale;
        float dx;
        float dy;

        float xScale = src.width() / dest.width();
        float yScale = src.height() / dest.height();
        scale = Math.min(xScale, yScale);

        dx = src.centerX() - dest.centerX();
        dy = src.centerY() - dest.centerY();

        matrix = new Matrix();
        // Example: src width 300 and dest width 100 give 3 on both axes, whatever the heights.
        matrix.setScale(src.width()/dest.width(), src.width()/dest.width(), 0, 0);
    }

    @Override
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }
}
