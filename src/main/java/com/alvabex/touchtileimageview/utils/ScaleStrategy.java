/*
 * Base for scale policies that holds a matrix and compares others against it, while subclasses
 * compute the next scale. The minimum, limit and default hooks return permissive values unless
 * overridden.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.alvabex.touchtileimageview.TileInfo;

public abstract class ScaleStrategy {
    /**
     * Public, and holds the reference passed in, so changes made elsewhere to that Matrix show up
     * in isSameMatrix.
     */
    public Matrix matrix;

    public ScaleStrategy(Matrix matrix) {
        this.matrix = matrix;
    }

    /**
     * Compares every entry with a tolerance of 0.001, so scale entries such as 1.0 and 1.5 differ.
     */
    public boolean isSameMatrix(Matrix matrix){
        return MatrixUtils.matricesEqual(this.matrix,matrix);
    }

    /**
     * The only abstract method, so every subclass must supply it.
     */
    public abstract float computeScale(float scale, float currentScale, RectF targetRectF, RectF sourceRect, float rotate);

    //默认返回-1表示不限制最小
    public float getMinScale(RectF targetRectF, RectF sourceRect){
        return -1;
    }

    //默认不限制
    public boolean isScaleLimited(TileInfo tileInfo, float scale, RectF targetRectF, RectF sourceRect, float currentScale){
        return false;
    }

    //默认返回1
    public float getDefaultScale(float scale, float currentScale, RectF targetRectF, RectF sourceRect, float rotate){
        return 1;
    }
}
