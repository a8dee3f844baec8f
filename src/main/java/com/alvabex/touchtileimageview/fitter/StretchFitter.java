package com.alvabex.touchtileimageview.fitter;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public class StretchFitter implements MatrixFitter {

    public static final StretchFitter INSTANCE = new StretchFitter();

    @Override
    public Matrix createMatrix(RectF source, Rect dest) {
        Matrix matrix = new Matrix();
        // One factor taken from the widths is applied to both axes. Rect.width() is an int divided
        // by a float, so the result is a float.
        float scaleFactor = dest.width() / source.width();
        matrix.setScale(scaleFactor, scaleFactor, 0, 0);
        // Scaling is about 0,0, then the scaled top-left corner of the source is moved onto the destination's.
        matrix.postTranslate(dest.left - source.left * scaleFactor, dest.top - source.top * scaleFactor);

        return matrix;
    }
}
