/*
 * Approximates a cubic Bézier easing curve whose endpoints are 0 and 1 and whose two control
 * points are set by subclasses. It scans 4096 evenly spaced t values for the first one whose x
 * reaches the input, then returns y at that t. A remembered index lets rising inputs resume the
 * scan where it stopped.
 */
package com.bytedance.ies.dmt.ui.bezier;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class BaseBezierInterpolator implements Interpolator {

    private int cachedIndex = 0;
    protected final PointF controlPoint1 = new PointF();
    protected final PointF controlPoint2 = new PointF();

    @Override
    public float getInterpolation(float input) {
        float t = input;
        // If no t reaches the input, t ends at 4095/4096 and cachedIndex keeps its old value.
        for (int index = cachedIndex; index < 4096; ++index) {
            t = index * 1.0f / 4096;
            final double value = cubicBezier(t, 0, controlPoint1.x, controlPoint2.x, 1);
            if (value >= input) {
                cachedIndex = index;
                break;
            }
        }
        double y = cubicBezier(t, 0, controlPoint1.y, controlPoint2.y, 1);
        // Near the end the output snaps to exactly 1, and the scan start resets to 0 for the next
        // run.
        if (y > 0.999) {
            y = 1;
            cachedIndex = 0;
        }
        return (float) y;
    }

    /**
     * Bernstein form; for example t = 0.5 with 0, 0.35, 0.25, 1 gives 0.13125 + 0.09375 + 0.125 =
     * 0.35.
     */
    public static double cubicBezier(double t, double p0, double p1, double p2, double p3) {
        return p0 * (1.0 - t) * (1.0 - t) * (1.0 - t) + p1 * 3.0 * t * (1.0 - t) * (1.0 - t) + p2 * 3.0 * t * t * (1.0 - t) + p3 * t * t * t;
    }
}
