/*
 * Supplies the matrices that place an image inside a view for a given rotation. setBounds must run
 * first: it copies the image rectangle and builds fit-width, fit-center, fill-center and rotated
 * providers, which every other method reads. applyScale then rewrites two of those providers,
 * which changes what later findClosestMatrix and getMaxScaleMatrix calls return. The position,
 * candidate, fill and transformer results all come from one fit computation, while the closest and
 * max-scale lookups weigh it against a translate-based and a fill-based candidate.
 */
package com.alvabex.touchtileimageview.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.alvabex.touchtileimageview.RotationDegrees;
import com.alvabex.touchtileimageview.matrix.FillCenterMatrix;
import com.alvabex.touchtileimageview.matrix.FitCenterMatrix;
import com.alvabex.touchtileimageview.matrix.FitWidthMatrix;
import com.alvabex.touchtileimageview.matrix.MatrixProvider;
import com.alvabex.touchtileimageview.utils.RotationMatrixFactory;
import com.alvabex.touchtileimageview.utils.MatrixUtils;
import com.alvabex.touchtileimageview.utils.FloatUtils;
import com.alvabex.touchtileimageview.utils.Transformer;
import com.alvabex.touchtileimageview.utils.transformer.IdentityTransformer;
import com.alvabex.touchtileimageview.utils.transformer.MatrixTransformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DefaultMatrixStrategy implements TileMatrixStrategy {
    protected MatrixProvider normalProvider;
    protected MatrixProvider horizontalProvider;
    protected MatrixProvider verticalProvider;
    protected MatrixProvider fillProvider;
    protected MatrixProvider initialProvider;
    protected MatrixProvider doubleTapProvider;
    protected MatrixProvider maxProvider;
    protected MatrixProvider minProvider;
    protected RectF imageBounds;

    /**
     * @param viewBounds  显示框范围参数
     * @param imageBounds 图片本身范围参数
     */
    @Override
    public void setBounds(RectF viewBounds, RectF imageBounds) {
        // Copied so a later change to the caller's rectangle doesn't move the pivot applyScale
        // uses or the bounds passed to the rotation helpers.
        this.imageBounds = new RectF(imageBounds);
        normalProvider = new FitWidthMatrix(viewBounds, imageBounds);
        horizontalProvider = new FitCenterMatrix(viewBounds, imageBounds);
        // verticalProvider starts equal to fillProvider, but applyScale rewrites it from
        // fillProvider, which keeps the unscaled base.
        verticalProvider = new FillCenterMatrix(viewBounds, imageBounds);
        fillProvider = new FillCenterMatrix(viewBounds, imageBounds);

        initialProvider = RotationMatrixFactory.createRotatedFit(viewBounds, imageBounds);
        doubleTapProvider = RotationMatrixFactory.createRotatedTranslate(viewBounds, imageBounds);
        // maxProvider and minProvider pair up the same way: applyScale derives minProvider from
        // maxProvider.
        maxProvider = RotationMatrixFactory.createRotatedFill(viewBounds, imageBounds);
        minProvider = RotationMatrixFactory.createRotatedFill(viewBounds, imageBounds);
    }

    /**
     * 当前缩放因子
     *
     * @param scale 多个连续的scale
     */
    @Override
    public void applyScale(Matrix scale) {
        // Inverse of the given scale: a matrix scaling by 2 gives 0.5.
        float lastToMinScale = 1.0f / MatrixUtils.getScale(scale);
        Matrix fillMatrix = new Matrix(fillProvider.getMatrix());
        // preScale applies the shrink before the fill mapping, pivoting on the image centre in
        // image coordinates, so the picture stays centred while getting smaller.
        fillMatrix.preScale(lastToMinScale, lastToMinScale, imageBounds.centerX(), imageBounds.centerY());
        // Starting from the untouched base on every call keeps calls from compounding: scale 2
        // then scale 4 leaves the base shrunk to a quarter, not an eighth.
        verticalProvider.getMatrix().set(fillMatrix);

        Matrix maxMatrix = new Matrix(maxProvider.getMatrix());
        maxMatrix.preScale(lastToMinScale, lastToMinScale, imageBounds.centerX(), imageBounds.centerY());
        minProvider.getMatrix().set(maxMatrix);
    }

    @NonNull
    @Override
    public Matrix getPositionMatrix(RotationDegrees imageRotateDegrees) {
        // Same computation as getCandidateMatrices, createTransformer and getFillMatrix, so all
        // four agree for a given rotation.
        return RotationMatrixFactory.rotateForFit(normalProvider.getMatrix(), initialProvider.getMatrix(), imageBounds, imageRotateDegrees);
    }

    @Override
    public Matrix[] getCandidateMatrices(RotationDegrees imageRotateDegrees) {
        Matrix[] matrices = new Matrix[1];
        matrices[0] = RotationMatrixFactory.rotateForFit(normalProvider.getMatrix(), initialProvider.getMatrix(), imageBounds, imageRotateDegrees);
        return matrices;
    }

    /**
     * @param imageRotateDegrees 图片旋转角度
     */
    @Override
    public Transformer createTransformer(RotationDegrees imageRotateDegrees) {
        return new MatrixTransformer(RotationMatrixFactory.rotateForFit(normalProvider.getMatrix(), initialProvider.getMatrix(), imageBounds, imageRotateDegrees));
    }

    /**
     * 获取所有需要使用的变换器
     *
     * @return 返回所有变换器
     */
    @Override
    public Transformer[] getAnimators() {
        Transformer[] transformers = new Transformer[1];
        // One identity transformer whatever the bounds or rotation.
        transformers[0] = new IdentityTransformer();
        return transformers;
    }

    /**
     * 返回与 earlierMatrix 缩放相同的候选矩阵，没有则返回缩放最小的
     */
    @Override
    public Matrix findClosestMatrix(Matrix earlierMatrix, RotationDegrees imageRotateDegrees) {
        //候选矩阵
        Matrix matrix = RotationMatrixFactory.rotateForFit(normalProvider.getMatrix(), initialProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float minScale = MatrixUtils.getScale(matrix);
        // The translate candidate uses the fit-center and double-tap providers; the fill candidate
        // below uses the two providers applyScale rewrites, so its scale follows the last
        // applyScale call.
        Matrix horizontalMatrix = RotationMatrixFactory.rotateForTranslate(horizontalProvider.getMatrix(), doubleTapProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float horizontalScale = MatrixUtils.getScale(horizontalMatrix);
        Matrix verticalMatrix = RotationMatrixFactory.rotateForFill(verticalProvider.getMatrix(), minProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float verticalScale = MatrixUtils.getScale(verticalMatrix);

        List<Pair<Float, Matrix>> result = new ArrayList<>();
        result.add(Pair.create(minScale, matrix));
        result.add(Pair.create(horizontalScale, horizontalMatrix));

        // The fill candidate is kept only when it scales larger than the fit one, e.g. fit 0.5 and
        // fill 0.4 leaves two candidates; the translate one is always kept.
        if (verticalScale > minScale) {
            result.add(Pair.create(verticalScale, verticalMatrix));
        }

        // Ascending by scale; Collections.sort is stable, so equal scales keep the order they were
        // added in.
        Collections.sort(result, new Comparator<Pair<Float, Matrix>>() {
            @Override
            public int compare(Pair<Float, Matrix> pair1, Pair<Float, Matrix> pair2) {
                if (pair1.first > pair2.first) {
                    return 1;
                } else if (pair1.first < pair2.first) {
                    return -1;
                }

                return 0;
            }
        });

        float scale = MatrixUtils.getScale(earlierMatrix);

        for (int i = 0; i < result.size(); i++) {
            Pair<Float, Matrix> pair = result.get(i);

            // The first candidate, smallest scale first, whose scale matches the earlier matrix
            // under nearlyEqualFine is returned.
            if (FloatUtils.nearlyEqualFine(pair.first, scale)) {
                return pair.second;
            }
        }

        // No match falls back to the smallest scale: candidates 0.5, 1.0 and 2.0 against an
        // earlier scale of 1.3 return the 0.5 one.
        return result.get(0).second;
    }

    @NonNull
    @Override
    public Matrix getFillMatrix(RotationDegrees imageRotateDegrees) {
        return RotationMatrixFactory.rotateForFit(normalProvider.getMatrix(), initialProvider.getMatrix(), imageBounds, imageRotateDegrees);
    }

    @NonNull
    @Override
    public Matrix getMaxScaleMatrix(RotationDegrees imageRotateDegrees) {
        Matrix horizontalMatrix = RotationMatrixFactory.rotateForTranslate(horizontalProvider.getMatrix(), doubleTapProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float horizontalScale = MatrixUtils.getScale(horizontalMatrix);

        Matrix verticalMatrix = RotationMatrixFactory.rotateForFill(verticalProvider.getMatrix(), minProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float verticalScale = MatrixUtils.getScale(verticalMatrix);

        // Ties go to the translate candidate; unlike findClosestMatrix, the fill candidate
        // competes here without first being compared with the fit scale.
        if (horizontalScale >= verticalScale) {
            return horizontalMatrix;
        } else {
            return verticalMatrix;
        }
    }
}
