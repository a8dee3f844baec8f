/*
 * Contract for solving a cubic Bezier easing curve given two control points.
 */
package com.bytedance.ies.uikit.easing;

public interface BezierEasing {

	double solveX(double x1, double y1, double x2, double y2);
	double solveY(double x1, double y1, double x2, double y2);

}
