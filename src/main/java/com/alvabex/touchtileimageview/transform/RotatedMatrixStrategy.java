/*
 * Supplies the matrices that place an image inside a view, with a fixed matrix prepared for each
 * quarter turn. setBounds must run before anything else: it copies the image rectangle and builds
 * fit-width, fit-center and fill-center providers, one hand-built provider for each of 90, 180 and
 * 270 degrees, and rotated fit, translate and fill providers. getPositionMatrix picks the
 * quarter-turn matrices directly, while the fill, transformer, closest and max-scale results go
 * through the rotation helpers. applyScale rewrites the fill-based pair, which changes the fill
 * candidate that findClosestMatrix and getMaxScaleMatrix see.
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

public class RotatedMatrixStrategy implements TileMatrixStrategy {
    protected MatrixProvider normalProvider;
    protected MatrixProvider fitWidthProvider;
    protected MatrixProvider fitHeightProvider;
    protected MatrixProvider fillProvider;
    //通过原始图的角度旋转得到的provider
    protected MatrixProvider rotate90Provider;
    protected MatrixProvider rotate180Provider;
    protected MatrixProvider rotate270Provider;
    protected MatrixProvider centerProvider;
    protected MatrixProvider centerWidthProvider;
    protected MatrixProvider centerFillProvider;
    protected MatrixProvider flippedProvider;
    protected MatrixProvider flippedFillProvider;
    protected RectF imageBounds;

    /**
     * Builds a fixed quarter-turn matrix: rotate 90° about the origin, shift the rotated bounds
     * back to (0, 0), then fit them into the view.
     */
    private static MatrixProvider createRotate90Provider(RectF viewBounds, RectF imageBounds) {
        final Matrix matrix = new Matrix();
        RectF imageBoundsCopy = new RectF();
        //先旋转imageBounds
        matrix.postRotate(90);
        imageBoundsCopy.set(imageBounds);
        // For a 200x100 image at the origin, rotating gives bounds left -100, top 0, right 0,
        // bottom 200, so the shift below is (100, 0) and the image then spans 0,0 to 100,200,
        // which is why the fit step is built with the swapped height-by-width size.
        matrix.mapRect(imageBoundsCopy);
        //调正到起点
        matrix.postTranslate(-imageBoundsCopy.left, -imageBoundsCopy.top);
        //正常fitHeight
        FitCenterMatrix fitHeightProvider = new FitCenterMatrix(viewBounds, new RectF(0, 0, imageBounds.height(), imageBounds.width()));
        // postConcat appends the fit after the rotation and shift, so points are turned, moved,
        // then fitted.
        matrix.postConcat(fitHeightProvider.getMatrix());

        // Hands back the same captured Matrix on each call, so a caller that changes it changes
        // this provider's later results.
        return new MatrixProvider() {

            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    /**
     * Turns the fit-width result by 180° about the origin; unlike the 90° and 270° cases, the
     * bounds are mapped through the full fit-plus-rotation matrix, so the shift moves the already
     * scaled, turned image's top-left to (0, 0) instead of fitting it again.
     */
    private static MatrixProvider createRotate180Provider(RectF viewBounds, RectF imageBounds) {
        FitWidthMatrix normalProvider = new FitWidthMatrix(viewBounds, imageBounds);
        //相对normalProvider再旋转180度
        normalProvider.getMatrix().postRotate(180);
        RectF imageBoundsCopy = new RectF();
        imageBoundsCopy.set(imageBounds);
        normalProvider.getMatrix().mapRect(imageBoundsCopy, imageBoundsCopy);
        //调正到起点
        normalProvider.getMatrix().postTranslate(-imageBoundsCopy.left, -imageBoundsCopy.top);
        return normalProvider;
    }

    /**
     * Same steps as the 90° case with a 270° turn: a 200x100 image at the origin rotates to left
     * 0, top -200, right 100, bottom 0, so the shift is (0, 200).
     */
    private static MatrixProvider createRotate270Provider(RectF viewBounds, RectF imageBounds) {
        final Matrix matrix = new Matrix();
        RectF imageBoundsCopy = new RectF();
        //先旋转imageBounds
        matrix.postRotate(270);
        imageBoundsCopy.set(imageBounds);
        matrix.mapRect(imageBoundsCopy);
        //调正到起点
        matrix.postTranslate(-imageBoundsCopy.left, -imageBoundsCopy.top);
        //正常fitHeight
        FitCenterMatrix fitHeightProvider = new FitCenterMatrix(viewBounds, new RectF(0, 0, imageBounds.height(), imageBounds.width()));
        matrix.postConcat(fitHeightProvider.getMatrix());

        return new MatrixProvider() {

            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    /**
     * @param viewBounds  显示框范围参数
     * @param imageBounds 图片本身范围参数
     */
    @Override
    public void setBounds(RectF viewBounds, RectF imageBounds) {
        // Two pairs are built as separate objects from identical inputs, fitWidthProvider with
        // normalProvider and fillProvider with flippedProvider; applyScale overwrites
        // flippedProvider from fillProvider, which keeps the unscaled base.
        this.fitWidthProvider = new FitWidthMatrix(viewBounds, imageBounds);
        this.normalProvider = new FitWidthMatrix(viewBounds, imageBounds);
        this.fitHeightProvider = new FitCenterMatrix(viewBounds, imageBounds);
        this.flippedProvider = new FillCenterMatrix(viewBounds, imageBounds);
        this.fillProvider = new FillCenterMatrix(viewBounds, imageBounds);
        // Copied so a later change to the caller's rectangle doesn't move the pivot applyScale
        // uses or the bounds passed to the rotation helpers.
        this.imageBounds = new RectF(imageBounds);

        // The quarter-turn matrices are computed once here and change only when setBounds runs
        // again.
        this.rotate90Provider = createRotate90Provider(viewBounds, imageBounds);
        this.rotate180Provider = createRotate180Provider(viewBounds, imageBounds);
        this.rotate270Provider = createRotate270Provider(viewBounds, imageBounds);
        this.centerProvider = RotationMatrixFactory.createRotatedFit(viewBounds, imageBounds);
        this.centerWidthProvider = RotationMatrixFactory.createRotatedTranslate(viewBounds, imageBounds);
        this.flippedFillProvider = RotationMatrixFactory.createRotatedFill(viewBounds, imageBounds);
        // centerFillProvider is the fixed base that applyScale derives flippedFillProvider from.
        this.centerFillProvider = RotationMatrixFactory.createRotatedFill(viewBounds, imageBounds);
    }

    /**
     * 当前缩放因子
     *
     * @param scale 多个连续的scale
     */
    @Override
    public void applyScale(Matrix scale) {
        // Inverse of the given scale, e.g. 2 gives 0.5, applied before each base mapping about the
        // image centre so the picture shrinks in place.
        float lastToMinScale = 1.0f / MatrixUtils.getScale(scale);
        //计算出新的最小值
        Matrix fillMatrix = new Matrix(fillProvider.getMatrix());
        fillMatrix.preScale(lastToMinScale, lastToMinScale, imageBounds.centerX(), imageBounds.centerY());
        // Each call starts again from the untouched base, so scales replace rather than compound:
        // 2 then 4 leaves a quarter-size base, not an eighth.
        flippedProvider.getMatrix().set(fillMatrix);

        Matrix centerFillMatrix = new Matrix(centerFillProvider.getMatrix());
        centerFillMatrix.preScale(lastToMinScale, lastToMinScale, imageBounds.centerX(), imageBounds.centerY());
        flippedFillProvider.getMatrix().set(centerFillMatrix);
    }

    @NonNull
    @Override
    public Matrix getPositionMatrix(RotationDegrees imageRotateDegrees) {
        // A null value throws NullPointerException from the switch itself before the default
        // branch is reached.
        switch (imageRotateDegrees) {
            case ROTATE_NORMAL:
                return normalProvider.getMatrix();
            case ROTATE_90:
                return rotate90Provider.getMatrix();
            case ROTATE_180:
                return rotate180Provider.getMatrix();
            case ROTATE_270:
                return rotate270Provider.getMatrix();
            default:
                throw new IllegalArgumentException("unknown imageRotateDegrees");
        }
    }

    @Override
    public Matrix[] getCandidateMatrices(RotationDegrees imageRotateDegrees) {
        // Always an empty array, never null, whatever the rotation.
        return new Matrix[0];
    }

    @Override
    public Transformer createTransformer(RotationDegrees imageRotateDegrees) {
        // Built like getFillMatrix and the first candidate of findClosestMatrix, from the
        // fit-width and rotated-fit providers, not from the quarter-turn matrices
        // getPositionMatrix returns.
        return new MatrixTransformer(RotationMatrixFactory.rotateForFit(fitWidthProvider.getMatrix(), centerProvider.getMatrix(), imageBounds, imageRotateDegrees));
    }

    /**
     * 获取所有需要使用的变换器
     *
     * @return 返回所有变换器
     */
    @Override
    public Transformer[] getAnimators() {
        Transformer[] transformers = new Transformer[1];
        transformers[0] = new IdentityTransformer();
        return transformers;
    }

    /**
     * 返回与 earlierMatrix 缩放相同的候选矩阵，没有则返回缩放最小的
     */
    @Override
    public Matrix findClosestMatrix(Matrix earlierMatrix, RotationDegrees imageRotateDegrees) {
        //候选矩阵
        Matrix matrix = RotationMatrixFactory.rotateForFit(fitWidthProvider.getMatrix(), centerProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float minScale = MatrixUtils.getScale(matrix);
        // The translate candidate uses the fit-center and rotated-translate providers; the fill
        // one uses the pair applyScale rewrites, so it follows the last applyScale call.
        Matrix horizontalMatrix = RotationMatrixFactory.rotateForTranslate(fitHeightProvider.getMatrix(), centerWidthProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float horizontalScale = MatrixUtils.getScale(horizontalMatrix);
        Matrix verticalMatrix = RotationMatrixFactory.rotateForFill(flippedProvider.getMatrix(), flippedFillProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float verticalScale = MatrixUtils.getScale(verticalMatrix);

        List<Pair<Float, Matrix>> result = new ArrayList<>();
        result.add(Pair.create(minScale, matrix));
        result.add(Pair.create(horizontalScale, horizontalMatrix));
        // Fill is kept only when it is larger than the fit scale: fit 0.5 with fill 0.8 gives
        // three candidates, while fill 0.4 gives two.
        if (verticalScale > minScale) {
            result.add(Pair.create(verticalScale, verticalMatrix));
        }

        // Ascending by scale; the stable sort keeps insertion order among equal scales, so on a
        // tie the fit candidate stays ahead.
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

            // The first match under nearlyEqualFine wins, scanning from the smallest scale.
            if (FloatUtils.nearlyEqualFine(pair.first, scale)) {
                return pair.second;
            }
        }

        // Without a match the smallest-scale candidate is returned, e.g. 0.5, 1.0 and 2.0 against
        // 1.3 gives 0.5.
        return result.get(0).second;
    }

    @NonNull
    @Override
    public Matrix getFillMatrix(RotationDegrees imageRotateDegrees) {
        return RotationMatrixFactory.rotateForFit(fitWidthProvider.getMatrix(), centerProvider.getMatrix(), imageBounds, imageRotateDegrees);
    }

    @NonNull
    @Override
    public Matrix getMaxScaleMatrix(RotationDegrees imageRotateDegrees) {
        Matrix horizontalMatrix = RotationMatrixFactory.rotateForTranslate(fitHeightProvider.getMatrix(), centerWidthProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float horizontalScale = MatrixUtils.getScale(horizontalMatrix);

        Matrix verticalMatrix = RotationMatrixFactory.rotateForFill(flippedProvider.getMatrix(), flippedFillProvider.getMatrix(), imageBounds, imageRotateDegrees);
        float verticalScale = MatrixUtils.getScale(verticalMatrix);

        // Ties return the translate candidate.
        if (horizontalScale >= verticalScale) {
            return horizontalMatrix;
        } else {
            return verticalMatrix;
        }
    }
}
