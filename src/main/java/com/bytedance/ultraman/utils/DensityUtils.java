/*
 * Converts density-independent pixels to physical pixels. The display density is read from the
 * application context on first use and cached in a static field.
 */
package com.bytedance.ultraman.utils;

import com.bytedance.ultraman.app.AppContextHolder;

public class DensityUtils {
    private static double density = -1;

    public static int dpToPx(int dp) {
        return dpToPx((double) dp);
    }

    public static int dpToPx(double dp) {
        if (density == -1) {
            density = AppContextHolder.getContext().getApplicationContext().getResources().getDisplayMetrics().density;
        }
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) ((dp * density) + 0.5);
    }
}
