/*
 * Contract for building a PropertyValuesHolder that moves a PointF property along a Path.
 */
package com.alvabex.touchtileimageview.utils;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

interface PathAnimator {
    PropertyValuesHolder createPropertyValuesHolder(Property<?, PointF> property, Path path);
}
