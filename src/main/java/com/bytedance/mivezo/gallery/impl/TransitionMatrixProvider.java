/*
 * Supplies a fixed pair of transition matrices to the touch image view. One fits the image into a
 * third of the container; the other first turns it 90 degrees and then fits it the same way.
 * setBounds builds both and must run before any matrix query, because the fields stay null until
 * then. Every query for a max-scale, fill, position or closest matrix returns whichever of the
 * pair RotationMatrixFactory selects for the rotation.
 */
package com.bytedance.mivezo.gallery.impl;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alvabex.touchtileimageview.RotationDegrees;
import com.alvabex.touchtileimageview.transform.TileMatrixStrategy;
import com.alvabex.touchtileimageview.matrix.MatrixProvider;
import com.alvabex.touchtileimageview.utils.RotationMatrixFactory;
import com.alvabex.touchtileimageview.utils.Transformer;
import com.alvabex.touchtileimageview.utils.transformer.IdentityTransformer;

public class TransitionMatrixProvider implements TileMatrixStrategy {
    protected RectF targetRect;
    protected MatrixProvider fitMatrix;
    protected MatrixProvider rotatedMatrix;

    @Override
    public void setBounds(RectF containerRect, RectF imageRect) {
        // Copied, so later changes to the caller's rect do not alter the stored target.
        targetRect = new RectF(imageRect);
        fitMatrix = buildFitMatrix(containerRect, imageRect);
        rotatedMatrix = buildRotatedMatrix(containerRect, imageRect);
    }

    /**
     * Leaves the matrix unchanged.
     */
    @Override
    public void applyScale(Matrix matrix) {
    }

    @NonNull
    @Override
    public Matrix getMaxScaleMatrix(RotationDegrees position) {
        return RotationMatrixFactory.selectRotatedMatrix(
                this.fitMatrix.getMatrix(),
                this.rotatedMatrix.getMatrix(),
                this.targetRect,
                position);
    }

    @NonNull
    @Override
    public Matrix getFillMatrix(RotationDegrees position) {
        return RotationMatrixFactory.selectRotatedMatrix(
                this.fitMatrix.getMatrix(),
                this.rotatedMatrix.getMatrix(),
                this.targetRect,
                position);
    }

    @NonNull
    @Override
    public Matrix getPositionMatrix(RotationDegrees position) {
        return RotationMatrixFactory.selectRotatedMatrix(
                this.fitMatrix.getMatrix(),
                this.rotatedMatrix.getMatrix(),
                this.targetRect,
                position);
    }

    /**
     * There are no candidate matrices and no per-rotation transformer; getAnimators offers only
     * the identity one.
     */
    @Override
    public Matrix[] getCandidateMatrices(RotationDegrees position) {
        return new Matrix[0];
    }

    @Nullable
    @Override
    public Transformer createTransformer(RotationDegrees position) {
        return null;
    }

    @Nullable
    @Override
    public Transformer[] getAnimators() {
        return new Transformer[]{
                new IdentityTransformer()
        };
    }

    @Override
    public Matrix findClosestMatrix(
            Matrix curDrawingMatrix, RotationDegrees position) {
        // The current drawing matrix is ignored, so the result depends only on the rotation.
        return RotationMatrixFactory.selectRotatedMatrix(
                this.fitMatrix.getMatrix(),
                this.rotatedMatrix.getMatrix(),
                this.targetRect,
                position);
    }

    // 将图片缩放到视图三分之一大小并移到视图中心
    private static MatrixProvider buildFitMatrix(RectF viewRect, RectF imageRect) {
        // Example: a 900x1500 container and a 300x600 image give min(1.0, 0.833) = 0.833, which
        // makes the image 250x500. It is scaled about its own centre, then moved by (300, 450) so
        // that centre lands on the container's centre (450, 750).
        final float scale = Math.min(
                viewRect.width() / 3 / imageRect.width(),
                viewRect.height() / 3 / imageRect.height());
        float translateX;
        float translateY;
        translateX = viewRect.centerX() - imageRect.centerX();
        translateY = viewRect.centerY() - imageRect.centerY();
        final Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, imageRect.centerX(), imageRect.centerY());
        matrix.postTranslate(translateX, translateY);
        return new MatrixProvider() {

            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    // 先旋转90度并移回原点，再按旋转后的宽高缩放居中
    private static MatrixProvider buildRotatedMatrix(RectF targetRect, RectF imageRect) {
        final Matrix matrix = new Matrix();
        // Example: a 300x600 image turned 90 degrees about the origin maps to (-600, 0, 0, 300).
        // The translate moves it to (0, 0, 600, 300), and a 900x1500 container then fits it at
        // scale min(0.5, 1.67) = 0.5, which gives 300x150 centred.
        matrix.postRotate(90);
        final RectF mappedRect = new RectF(imageRect);
        matrix.mapRect(mappedRect);
        matrix.postTranslate(-mappedRect.left, -mappedRect.top);
        // The fit uses the swapped width and height, which match the rotated rect because the
        // translate has moved it to the origin.
        matrix.postConcat(buildFitMatrix(
                targetRect,
                new RectF(
                        0f,
                        0f,
                        imageRect.height(),
                        imageRect.width())).getMatrix());
        return new MatrixProvider() {

            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }
}
