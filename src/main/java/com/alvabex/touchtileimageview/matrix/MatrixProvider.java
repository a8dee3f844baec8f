package com.alvabex.touchtileimageview.matrix;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

/**
 * Supplies a precomputed matrix. The shown implementations return the same instance on every call,
 * not a copy.
 */
public interface MatrixProvider {

    /**
     * Do not modify or you get undefined results
     *
     * @return Matrix provided
     */
    @NonNull
    Matrix getMatrix();
}
