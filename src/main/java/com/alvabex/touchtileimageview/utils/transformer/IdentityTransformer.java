/*
 * Transformer whose transform does nothing, so the matrix passed in comes back unchanged.
 */
package com.alvabex.touchtileimageview.utils.transformer;

import android.graphics.Matrix;

import com.alvabex.touchtileimageview.utils.Transformer;

/**
 * Leaves the matrix as it is.
 */
public class IdentityTransformer implements Transformer {
    @Override
    public void transform(Matrix matrix) {
    }
}
