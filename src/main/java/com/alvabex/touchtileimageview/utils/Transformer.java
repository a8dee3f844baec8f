/*
 * Callback that edits a supplied matrix in place and returns nothing.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Matrix;

/**
 * A change a matrix strategy applies to the view's drawing matrix (in place).
 */
public interface Transformer {
    void transform(Matrix matrix);
}
