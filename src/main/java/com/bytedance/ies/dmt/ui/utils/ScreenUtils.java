package com.bytedance.ies.dmt.ui.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * The screen's size in pixels, as the context's resources report it.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
