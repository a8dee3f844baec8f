/*
 * Builds matrices for showing an image turned by a quarter or half turn. The three create methods
 * share one recipe: rotate 90 degrees about the origin, move the rotated dest back to the origin,
 * then append the fit, fill or translate matrix computed against a dest with width and height
 * swapped. selectRotatedMatrix then picks the neutral or quarter-turn matrix for a RotationDegrees
 * value, adding a half turn for 180 and 270.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

import com.alvabex.touchtileimageview.RotationDegrees;
import com.alvabex.touchtileimageview.matrix.FillCenterMatrix;
import com.alvabex.touchtileimageview.matrix.FitCenterMatrix;
import com.alvabex.touchtileimageview.matrix.MatrixProvider;
import com.alvabex.touchtileimageview.matrix.TranslateMatrix;

public class RotationMatrixFactory {

    public static MatrixProvider createRotatedFit(final RectF src, RectF dest) {
        Matrix m = new Matrix();
        m.postRotate(90);

        //目标的旋转
        RectF rotatedDest = new RectF(dest);
        // Maps dest through the bare 90-degree rotation to find where it lands; dest (0, 0, 100,
        // 50) becomes (-50, 0, 0, 100).
        m.mapRect(rotatedDest);

        //目标位置的矩阵，在原目标的左上角
        m.postTranslate(-rotatedDest.left, -rotatedDest.top);

        RectF rotatedDstNoPos = new RectF(0, 0, dest.height(), dest.width());
        // postConcat applies the FitCenterMatrix after the rotation and shift, so it acts on the
        // rotated, origin-anchored dest.
        m.postConcat(new FitCenterMatrix(src, rotatedDstNoPos).getMatrix());

        final Matrix matrix = m;
        return new MatrixProvider() {
            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    public static MatrixProvider createRotatedFill(final RectF src, RectF dest) {
        Matrix m = new Matrix();
        m.postRotate(90);

        //目标的旋转
        RectF rotatedDest = new RectF(dest);
        m.mapRect(rotatedDest);

        //目标位置的矩阵，在原目标的左上角
        m.postTranslate(-rotatedDest.left, -rotatedDest.top);

        RectF rotatedDstNoPos = new RectF(0, 0, dest.height(), dest.width());
        // Same steps as createRotatedFit, with FillCenterMatrix as the last step.
        m.postConcat(new FillCenterMatrix(src, rotatedDstNoPos).getMatrix());

        final Matrix matrix = m;
        return new MatrixProvider() {
            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }

    public static MatrixProvider createRotatedTranslate(final RectF src, RectF dest) {
        Matrix m = new Matrix();
        m.postRotate(90);

        //目标的旋转
        RectF rotatedDest = new RectF(dest);
        m.mapRect(rotatedDest);

        //目标位置的矩阵，在原目标的左上角
        m.postTranslate(-rotatedDest.left, -rotatedDest.top);

        RectF rotatedDstNoPos = new RectF(0, 0, dest.height(), dest.width());
        // Same steps again with TranslateMatrix, so no scaling follows the rotation.
        m.postConcat(new TranslateMatrix(src, rotatedDstNoPos).getMatrix());

        final Matrix matrix = m;
        return new MatrixProvider() {
            @NonNull
            @Override
            public Matrix getMatrix() {
                return matrix;
            }
        };
    }


    /**
     * Fit, fill and translate share one selection; each passes straight to selectRotatedMatrix.
     */
    public static Matrix rotateForFit(Matrix neutralMatrix, Matrix rotatedMatrix,
                                      RectF src, RotationDegrees imageRotateDegrees) {
        return selectRotatedMatrix(neutralMatrix, rotatedMatrix, src, imageRotateDegrees);
    }

    public static Matrix rotateForFill(Matrix neutralMatrix, Matrix rotatedMatrix,
                                       RectF src, RotationDegrees imageRotateDegrees) {
        return selectRotatedMatrix(neutralMatrix, rotatedMatrix, src, imageRotateDegrees);
    }

    public static Matrix rotateForTranslate(Matrix neutralMatrix, Matrix rotatedMatrix,
                                            RectF src, RotationDegrees imageRotateDegrees) {
        return selectRotatedMatrix(neutralMatrix, rotatedMatrix, src, imageRotateDegrees);
    }

    /**
     * Each branch starts from a copy, so neither input matrix is changed.
     */
    public static Matrix selectRotatedMatrix(Matrix neutralMatrix, Matrix rotatedMatrix, RectF src, RotationDegrees imageRotateDegrees) {
        Matrix out;
        switch (imageRotateDegrees) {
            case ROTATE_NORMAL:
                out = new Matrix(neutralMatrix);
                break;
            case ROTATE_90:
                out = new Matrix(rotatedMatrix);
                break;
            case ROTATE_180:
                out = new Matrix(neutralMatrix);
                RectF map180r = new RectF();
                out.mapRect(map180r, src);
                // The pivot is the center of src as mapped by out, so the half turn keeps the
                // image in place; if out maps src to (0, 0, 100, 200), the pivot is (50, 100).
                out.postRotate(180, map180r.centerX(), map180r.centerY());
                break;
            case ROTATE_270:
                out = new Matrix(rotatedMatrix);
                RectF map270r = new RectF();
                out.mapRect(map270r, src);
                // The quarter-turn matrix plus a half turn gives 270 degrees, pivoting on the
                // mapped src center in the same way.
                out.postRotate(180, map270r.centerX(), map270r.centerY());
                break;
            default:
                // Reached by any RotationDegrees constant not listed above; a null argument fails
                // earlier, in the switch, with a NullPointerException.
                throw new IllegalArgumentException("unknown imageRotateDegrees");
        }
        return out;
    }
}
