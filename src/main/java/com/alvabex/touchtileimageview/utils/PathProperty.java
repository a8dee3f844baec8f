/*
 * Float property that stands for progress along a path. Setting a fraction measures that share of
 * the path length, takes the point there and writes it into the wrapped PointF property, while get
 * returns the last fraction set. The path length is measured once, in the constructor.
 */
package com.alvabex.touchtileimageview.utils;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;
import android.util.Property;

class PathProperty<T> extends Property<T, Float> {
    private final Property<T, PointF> target;
    private final PathMeasure pathMeasure;
    private final float pathLength;
    private float fraction;
    private final float[] posTan = new float[2];
    private final PointF position = new PointF();

    PathProperty(final Property<T, PointF> target, final Path path) {
        super(Float.class, target.getName());
        this.target = target;

        pathMeasure = new PathMeasure(path, false);
        pathLength = pathMeasure.getLength();
    }

    @Override
    public Float get(T object) {
        return getFraction(object);
    }

    @Override
    public void set(T object, Float value) {
        setFraction(object, value);
    }

    public Float getFraction(final T object) {
        return fraction;
    }

    public void setFraction(final T object, final Float newFraction) {
        fraction = newFraction;
        // Example: length 200 and fraction 0.25 look up the point at distance 50 along the path;
        // the same PointF instance goes to the target on every call.
        pathMeasure.getPosTan(fraction * pathLength, posTan, null);
        position.x = posTan[0];
        position.y = posTan[1];
        target.set(object, position);
    }
}
