/*
 * Static helpers that build uniform-scale matrices placing src against dst, plus the intrinsic
 * bounds of a Drawable.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class RectFitter {

    /**
     * 获取move所需的matrix
     * 把src的边填充至dst
     */
    public static Matrix createFillMatrix(RectF src, RectF dst) {
        //其实就是和fit反过来
        float maxScale = Math.max(dst.width() / src.width(), dst.height() / src.height());
        Matrix matrix = new Matrix();
        // Scaling about src's center keeps it fixed, so the translation moves center onto center.
        // For src 100x50 and dst 200x200 the factor is max(2, 4) = 4, giving 400x200, which covers
        // dst and overflows its width.
        matrix.setScale(maxScale, maxScale, src.centerX(), src.centerY());
        matrix.postTranslate(dst.centerX() - src.centerX(), dst.centerY() - src.centerY());

        return matrix;
    }


    public static Matrix createFitMatrix(RectF src, RectF dst){
        // Same layout with the smaller ratio: the same rectangles give min(2, 4) = 2, so src
        // becomes 200x100 and sits inside dst.
        float minScale = Math.min(dst.width() / src.width(), dst.height() / src.height());
        Matrix matrix = new Matrix();
        matrix.setScale(minScale, minScale, src.centerX(), src.centerY());
        matrix.postTranslate(dst.centerX() - src.centerX(), dst.centerY() - src.centerY());

        return matrix;
    }

    public static Matrix createFitWidthMatrix(RectF src, RectF dst){
        float widthScale = dst.width() / src.width();
        Matrix matrix = new Matrix();
        // Uses the width ratio, pivots at 0,0 and adds no translation. The result stays
        // anchored at the origin.
        matrix.setScale(widthScale, widthScale, 0, 0);

        return matrix;
    }

    public static RectF getDrawableBounds(Drawable drawable) {
        // A Drawable with no intrinsic size reports -1, which gives a rectangle with negative
        // right and bottom.
        return new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

}
