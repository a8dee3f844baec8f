/*
 * Animates a float from 0 to 1 on a PathProperty, which turns each fraction into a point along the
 * path and hands it to the PointF property.
 */
package com.alvabex.touchtileimageview.utils;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Build;
import android.util.Property;

import androidx.annotation.RequiresApi;

@RequiresApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
class LegacyPathAnimator implements PathAnimator {
    @Override
    public PropertyValuesHolder createPropertyValuesHolder(final Property<?, PointF> property, final Path path) {
        return PropertyValuesHolder.ofFloat(new PathProperty(property, path), 0f, 1f);
    }
}
