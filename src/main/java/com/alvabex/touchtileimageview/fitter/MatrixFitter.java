/*
 * Contract for building a Matrix that places a float source rectangle against an integer
 * destination rectangle.
 */
package com.alvabex.touchtileimageview.fitter;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;

public interface MatrixFitter {

    Matrix createMatrix(RectF source, Rect dest);

}
