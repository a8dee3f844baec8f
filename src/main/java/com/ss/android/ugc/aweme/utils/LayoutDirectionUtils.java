/*
 * Reports right-to-left layout, returning false for a null context or below API 17, where
 * getLayoutDirection is unavailable.
 */
package com.ss.android.ugc.aweme.utils;

import android.content.Context;
import android.os.Build;

public class LayoutDirectionUtils {
    public static boolean isRtlLayout(Context context) {
        return context != null && Build.VERSION.SDK_INT >= 17 && context.getResources().getConfiguration().getLayoutDirection() == 1;
    }
}
