package com.alvabex.touchtileimageview.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvabex.touchtileimageview.RotationDegrees;
import com.alvabex.touchtileimageview.utils.Transformer;

/**
 * Computes the matrices that place, fit and scale an image in its view for a given rotation.
 */
public interface TileMatrixStrategy {

    /**
     * 设置显示边界
     *
     * @param viewBounds  显示框范围参数
     * @param imageBounds 图片本身范围参数
     */
    void setBounds(RectF viewBounds, RectF imageBounds);

    /**
     * 当前缩放因子
     *
     * @param scale 多个连续的scale
     */
    void applyScale(Matrix scale);

    /**
     * @param imageRotateDegrees 图片旋转角度
     * @return 图片定位矩阵
     */
    @NonNull
    Matrix getPositionMatrix(RotationDegrees imageRotateDegrees);

    /**
     * @param imageRotateDegrees 图片旋转角度
     * @return 适合该图片的矩阵列表
     */
    @Nullable
    Matrix[] getCandidateMatrices(RotationDegrees imageRotateDegrees);

    /**
     * @param imageRotateDegrees 图片旋转角度
     */
    @Nullable
    Transformer createTransformer(RotationDegrees imageRotateDegrees);

    /**
     * 获取所有需要使用的变换器
     *
     * @return 返回所有变换器
     */
    @Nullable
    Transformer[] getAnimators();

    /**
     * 返回与给定矩阵缩放相同的候选矩阵
     */
    @Nullable
    Matrix findClosestMatrix(Matrix earlierMatrix, RotationDegrees imageRotateDegrees);

    /**
     * Matrix that fits the image to the view for the given rotation; never null.
     */
    @NonNull
    Matrix getFillMatrix(RotationDegrees imageRotateDegrees);

    /**
     * Largest-scale matrix among the strategy's candidates; never null.
     */
    @NonNull
    Matrix getMaxScaleMatrix(RotationDegrees imageRotateDegrees);

}
