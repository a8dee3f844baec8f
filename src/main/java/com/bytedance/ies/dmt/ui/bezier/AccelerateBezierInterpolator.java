/*
 * Fixes the base interpolator's control points at (0.35, 0) and (0.25, 1), which sets the shape of
 * its easing curve.
 */
package com.bytedance.ies.dmt.ui.bezier;

public class AccelerateBezierInterpolator extends BaseBezierInterpolator {
    public AccelerateBezierInterpolator() {
        super();
        controlPoint1.x = 0.35f;
        controlPoint1.y = 0;
        controlPoint2.x = 0.25f;
        controlPoint2.y = 1;
    }
}
