/*
 * Transformer that overwrites the given matrix with a target snapshot taken when the transformer
 * was built.
 */
package com.alvabex.touchtileimageview.utils.transformer;

import android.graphics.Matrix;

import com.alvabex.touchtileimageview.utils.Transformer;

/**
 * Replaces the matrix with a fixed target (e.g. the fit placement for a rotation).
 */
public class MatrixTransformer implements Transformer {
    private final Matrix target;

    public MatrixTransformer(Matrix target) {
        // Copying the target means later edits to the caller's matrix do not change what transform
        // writes.
        this.target = new Matrix(target);
    }

    @Override
    public void transform(Matrix matrix) {
        matrix.set(target);
    }
}
