/*
 * Delegates the whole thumbnail placement to RectFitter.createFillMatrix. The class holds no
 * state, so the single shared INSTANCE serves every thumbnail.
 */
package com.alvabex.touchtileimageview.scaletype;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.utils.RectFitter;

/**
 * Centre crop: the image covers the thumbnail and is centred in it.
 */
public class DefaultScaleType implements ScaleType {
    public static final DefaultScaleType INSTANCE = new DefaultScaleType();

    @Override
    public Matrix getMatrix(RectF imageBounds, RectF thumbRect) {
        return RectFitter.createFillMatrix(imageBounds, thumbRect);
    }
}
