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
        // Scaling is about 0,0, then the offset between the top-left corners is added unscaled.
        matrix.postTranslate(dest.left - source.left, dest.top - source.top);

        return matrix;
    }
}
