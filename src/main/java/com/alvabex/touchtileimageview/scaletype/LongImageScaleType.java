/*
 * Places an image by scaling it uniformly, centring it horizontally and pinning its top edge to
 * the thumbnail's top. The scale is the larger of the two axis ratios, so the image covers the
 * thumbnail on both axes.
 */
package com.alvabex.touchtileimageview.scaletype;

import android.graphics.Matrix;
import android.graphics.RectF;

/**
 * Top crop for long images: the image fills the thumbnail's width and its top edge sits at the
 * thumbnail's top, so the thumbnail shows the start of the image.
 */
public class LongImageScaleType implements ScaleType {
    public static final LongImageScaleType INSTANCE = new LongImageScaleType();

    @Override
    public Matrix getMatrix(RectF imageBounds, RectF thumbRect) {
        float scale = Math.max(thumbRect.width() / imageBounds.width(), thumbRect.height() / imageBounds.height());
        Matrix matrix = new Matrix();
        // Moving the image's top-left corner to the origin first makes the scale act from that
        // corner, so only the final translate decides placement.
        matrix.setTranslate(-imageBounds.left, -imageBounds.top);
        matrix.postScale(scale, scale);
        // Example: an image of 100x1000 in a 200x200 thumbnail gives scale max(2, 0.2) = 2, a
        // width of 200 and dx = thumbRect.left.
        float dx = thumbRect.left + (thumbRect.width() - imageBounds.width() * scale) / 2f;
        matrix.postTranslate(dx, thumbRect.top);
        return matrix;
    }
}
