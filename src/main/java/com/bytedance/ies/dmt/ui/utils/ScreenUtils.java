/*
 * Both methods pass the context to DimensionUtils and return its value unchanged; nothing is
 * cached here, so each call asks again.
 */
package com.bytedance.ies.dmt.ui.utils;

import android.content.Context;

import com.bytedance.common.utility.DimensionUtils;

/**
 * The screen's size in pixels, from DimensionUtils.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return DimensionUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DimensionUtils.getScreenHeight(context);
    }
}
