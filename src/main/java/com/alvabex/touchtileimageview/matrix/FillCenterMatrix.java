/*
 * Builds one matrix in the constructor, and getMatrix returns that same instance on every call.
 * The matrix scales the dest rectangle by the larger src/dest ratio and centers it on src, so the
 * mapped dest covers src.
 */
package com.alvabex.touchtileimageview.matrix;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

public class FillCenterMatrix implements MatrixProvider {

    private final Matrix matrix;

    public FillCenterMatrix(RectF src, RectF dest) {

        float scale;
        float dx;
        float dy;

        float xScale = src.width() / dest.width();
        float yScale = src.height() / dest.height();
        scale = Math.min(xScale, yScale);

        dx = src.centerX() - dest.centerX();
        dy = src.centerY() - dest.centerY();

        matrix = new Matrix();
        //注意，这里是反向scale
        float maxScale = Math.max(src.width() / dest.width(), src.height() / dest.height());
        // For src 200x100 and dest 100x100 the factor is max(2, 1) = 2, so dest grows to 200x200
        // about its center and the translation puts that center on src's center.
        matrix.setScale(maxScale, maxScale, dest.centerX(), dest.centerY());
        matrix.postTranslate(dx,dy);
    }

    @Override
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }
}
