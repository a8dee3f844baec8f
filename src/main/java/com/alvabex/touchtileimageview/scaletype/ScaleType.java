/*
 * Single-method strategy that turns an image's bounds and a thumbnail rect into a placement
 * matrix.
 */
package com.alvabex.touchtileimageview.scaletype;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * How a thumbnail shows its image: the matrix that maps the image bounds into the thumbnail
 * rect. The enter/exit animations start from and end at it.
 */
public interface ScaleType {
    Matrix getMatrix(RectF imageBounds, RectF thumbRect);
}
