/*
 * Builds a matrix that scales a float source rectangle uniformly until it fits inside an integer
 * destination rectangle, keeping its aspect ratio, and centers it there.
 */
package com.alvabex.touchtileimageview.fitter;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class InsideFitter implements MatrixFitter {

    public static final InsideFitter INSTANCE = new InsideFitter();

    @Override
    public Matrix createMatrix(RectF source, Rect dest) {
        Matrix matrix = new Matrix();
        //注意，这里是反向scale
        float xScale = source.width() / dest.width();
        float yScale = source.height() / dest.height();
        float maxScale = Math.max(xScale, yScale);
        // 1/max(source/dest) equals min(dest/source). For source 200x100 and dest 100x100 this is
        // 1/max(2, 1) = 0.5.
        float scale = 1 / maxScale;
        // Scaling about the source center keeps that center fixed, so the translation only has to
        // move center onto center. A zero-width destination gives an infinite ratio and a scale of
        // 0.
        matrix.setScale(scale, scale, source.centerX(), source.centerY());
        matrix.postTranslate(dest.centerX() - source.centerX(), dest.centerY() - source.centerY());
        return matrix;
    }
}
