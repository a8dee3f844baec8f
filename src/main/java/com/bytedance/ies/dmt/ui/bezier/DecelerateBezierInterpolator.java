/*
 * Fixes the base interpolator's control points at (0.75, 0) and (0.65, 1), which sets the shape of
 * its easing curve.
 */
package com.bytedance.ies.dmt.ui.bezier;

public class DecelerateBezierInterpolator extends BaseBezierInterpolator {
    public DecelerateBezierInterpolator() {
        super();
        controlPoint1.x = 0.75f;
        controlPoint1.y = 0;
        controlPoint2.x = 0.65f;
        controlPoint2.y = 1;
    }
}
