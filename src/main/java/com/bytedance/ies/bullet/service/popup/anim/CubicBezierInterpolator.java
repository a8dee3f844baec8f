/*
 * Maps an animation's time fraction to a progress value along a cubic Bézier curve fixed at (0,0)
 * and (1,1), with the two stored points as its inner control points. getInterpolation first
 * inverts the curve's x component with solveT to find the parameter t for the input, then
 * evaluates the y component at that t. Both components go through bezierCoordinate, which builds
 * the point by repeated linear interpolation.
 */
package com.bytedance.ies.bullet.service.popup.anim;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public class CubicBezierInterpolator implements Interpolator {

  protected PointF startPoint;
  protected PointF endPoint;
  protected PointF scratchA;
  protected PointF scratchB;
  protected PointF scratchC;

  /**
   * Only the x coordinates are checked against [0, 1]; y values may lie outside it, so the output
   * can overshoot.
   */
  public CubicBezierInterpolator(PointF startPoint, PointF endPoint) {
    if (!isInRange(startPoint)) {
      throw new RuntimeException("startX should be in [0, 1]");
    }
    if (!isInRange(endPoint)) {
      throw new RuntimeException("endX should be in [0, 1]");
    }
    this.startPoint = startPoint;
    this.endPoint = endPoint;
    scratchA = new PointF();
    scratchB = new PointF();
    scratchC = new PointF();
  }

  public CubicBezierInterpolator(float p1x, float p1y, float p2x, float p2y) {
    this(new PointF(p1x, p1y), new PointF(p2x, p2y));
  }

  public CubicBezierInterpolator(double p1x, double p1y, double p2x, double p2y) {
    this(new PointF((float) p1x, (float) p1y), new PointF((float) p2x, (float) p2y));
  }

  private boolean isInRange(PointF p) {
    return (p.x >= 0 && p.x <= 1);
  }

  @Override
  public float getInterpolation(float x) {
    float t = solveT(x);

    return sampleY(t);
  }

  private float sampleX(float t) {
    return bezierCoordinate(t, startPoint.x, endPoint.x);
  }

  private float sampleY(float t) {
    return bezierCoordinate(t, startPoint.y, endPoint.y);
  }

  private float bezierCoordinate(float t, float c1, float c2) {
    // The endpoints are fixed at 0 and 1, so a t of 0 or 1 is returned as is.
    if (t == 0 || t == 1) {
      return t;
    }

    // De Casteljau's construction over the values 0, c1, c2, 1; for t = 0.5, c1 = 0.25 and c2 =
    // 0.75 the steps give 0.125, 0.5, 0.875, then 0.3125 and 0.6875, and finally 0.5.
    float ab = lerp(0, c1, t);
    float bc = lerp(c1, c2, t);
    float cd = lerp(c2, 1, t);
    float abbc = lerp(ab, bc, t);
    float bccd = lerp(bc, cd, t);
    return lerp(abbc, bccd, t);
  }

  private float solveT(float x) {
    if (x <= 0) {
      return 0;
    }
    if (x >= 1) {
      return 1;
    }

    // Newton's method starts from t = x and estimates the slope by a forward difference over eps.
    // totalMin and totalMax keep the bracket that the bisection loop narrows if Newton stops on a
    // flat slope or has not converged after 8 steps.
    float t = x;
    float eps = 1.0e-6f;
    float totalMin = 0;
    float totalMax = 1;
    float newX = 0;

    // 牛顿法
    for (int i = 0; i < 8; i++) { //最多迭代8次
      newX = sampleX(t);

      double slop = (sampleX(t + eps) - newX) / eps;
      if (Math.abs(newX - x) < eps) { //检查是否求解得到了符合精度的t
        return t;
      } else if (Math.abs(slop) < eps) { //检查 x' != 0
        break;
      }
      if (newX < x) {
        totalMin = t;
      } else {
        totalMax = t;
      }
      t = (float) (t - (newX - x) / slop);
    }

    // 降级到二分法
    for (int i = 0; Math.abs(newX - x) > eps && i < 8; i++) { //最多迭代8次
      if (newX < x) {
        totalMin = t;
        t = (t + totalMax) / 2;
      } else {
        totalMax = t;
        t = (t + totalMin) / 2;
      }
      newX = sampleX(t);
    }

    return t;
  }

  private float lerp(float startValue, float endValue, float fraction) {
    return startValue + ((endValue - startValue) * fraction);
  }

}
