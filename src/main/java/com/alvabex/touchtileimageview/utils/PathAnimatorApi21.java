/*
 * Path animation on API 21 and later, which hands the path straight to
 * PropertyValuesHolder.ofObject; with no converter, its points go to the PointF property as they
 * are.
 */
package com.alvabex.touchtileimageview.utils;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
class PathAnimatorApi21 implements PathAnimator {

    @Override
    public PropertyValuesHolder createPropertyValuesHolder(final Property<?, PointF> property, final Path path) {
        return PropertyValuesHolder.ofObject(property, null, path);
    }
}
