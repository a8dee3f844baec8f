/*
 * Holds animation settings: an interpolator and a duration for each of five kinds of motion (move,
 * scale, fit, double tap, rotation), a factory for the path a moved point follows, and two flags.
 * All interpolators default to fast-out-slow-in and all durations to 250. Only the two flags have
 * setters, so every instance reports these defaults for the rest.
 */
package com.alvabex.touchtileimageview.transform;

import android.animation.TimeInterpolator;
import android.graphics.Path;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.alvabex.touchtileimageview.utils.PathProvider;

public class AnimationConfig {
    /**
     * Shared default factory that returns a single straight segment, so a point moved from (0, 0)
     * to (100, 50) travels along that line with no curve.
     */
    public static final PathProvider LINE_PATH_FACTORY = new PathProvider() {
        @Override
        public Path createPath(float xBegin, float yBegin, float xEnd, float yEnd) {
            Path path = new Path();
            path.moveTo(xBegin, yBegin);
            path.lineTo(xEnd, yEnd);
            return path;
        }
    };

    /**
     * Each motion kind gets its own interpolator instance, all with the same easing: a quick start
     * and a gradual slow-down at the end.
     */
    private TimeInterpolator moveInterpolator = new FastOutSlowInInterpolator();
    private TimeInterpolator scaleInterpolator = new FastOutSlowInInterpolator();
    private TimeInterpolator fitInterpolator = new FastOutSlowInInterpolator();
    private TimeInterpolator doubleTapInterpolator = new FastOutSlowInInterpolator();
    private TimeInterpolator rotationInterpolator = new FastOutSlowInInterpolator();
    private long moveDuration = 250;
    private long scaleDuration = 250;
    private long fitDuration = 250;
    private long doubleTapDuration = 250;
    private long rotationDuration = 250;
    /**
     * Starts as the shared straight-line factory, so every config hands out that same object.
     */
    private PathProvider pathFactory = LINE_PATH_FACTORY;
    private boolean locked = false;
    /**
     * Set when the host swapped the shown drawable for another picture just before an exit
     * animation; the view then lays the new picture out before animating.
     */
    private boolean imageReplaced = false;

    public TimeInterpolator getMoveInterpolator() {
        return this.moveInterpolator;
    }

    public TimeInterpolator getScaleInterpolator() {
        return this.scaleInterpolator;
    }

    public long getMoveDuration() {
        return this.moveDuration;
    }

    public TimeInterpolator getFitInterpolator() {
        return this.fitInterpolator;
    }

    public TimeInterpolator getDoubleTapInterpolator() {
        return this.doubleTapInterpolator;
    }

    public TimeInterpolator getRotationInterpolator() {
        return this.rotationInterpolator;
    }

    public long getScaleDuration() {
        return this.scaleDuration;
    }

    public long getFitDuration() {
        return this.fitDuration;
    }

    public long getDoubleTapDuration() {
        return this.doubleTapDuration;
    }

    public long getRotationDuration() {
        return this.rotationDuration;
    }

    public PathProvider getPathFactory() {
        return this.pathFactory;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Sets locked to the given argument; passing false clears it.
     */
    public void setLocked(boolean lock) {
        this.locked = lock;
    }

    public boolean isImageReplaced() {
        return this.imageReplaced;
    }

    public void setImageReplaced(boolean imageReplaced) {
        // Stays set until a caller passes false; nothing in this class clears it on its own.
        this.imageReplaced = imageReplaced;
    }
}
