/*
 * Float comparisons with tolerance. The plain methods treat values less than 1 apart as equal, and
 * the Fine methods use 0.001. The greater and less helpers combine a strict comparison with that
 * nearness test.
 */
package com.alvabex.touchtileimageview.utils;

public class FloatUtils {

    private static final float UNIT = 1;

    public static boolean nearlyEqual(float a, float b) {
        return Math.abs(a - b) < UNIT;
    }

    /**
     * True when a is at least b or lies less than 1 below it, so greaterOrNearlyEqual(9.5, 10) is
     * true.
     */
    public static boolean greaterOrNearlyEqual(float a, float b) {
        return a >= b || nearlyEqual(a, b);
    }

    /**
     * Requires a clear margin: greaterNotNearly(10.9, 10) is false, while greaterNotNearly(11.5,
     * 10) is true.
     */
    public static boolean greaterNotNearly(float a, float b) {
        return a > b && !nearlyEqual(a, b);
    }

    public static boolean lessOrNearlyEqual(float a, float b) {
        return a <= b || nearlyEqual(a, b);
    }

    public static boolean lessNotNearly(float a, float b) {
        return a < b && !nearlyEqual(a, b);
    }


    ////////////// Fine Calculate
    static final float UNIT_FINE = 0.001f;

    public static boolean nearlyEqualFine(float a, float b) {
        return Math.abs(a - b) < UNIT_FINE;
    }

    public static boolean greaterNotNearlyFine(float a, float b) {
        return a > b && !nearlyEqualFine(a, b);
    }

    public static boolean lessOrNearlyEqualFine(float a, float b) {
        return a <= b || nearlyEqualFine(a, b);
    }

    public static boolean lessNotNearlyFine(float a, float b) {
        return a < b && !nearlyEqualFine(a, b);
    }
}
