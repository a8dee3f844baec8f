/*
 * Helpers that turn a Lighten rounding method into Fresco's rounding method and size the bitmap
 * memory cache from the app's memory class and the screen size.
 */
package com.bytedance.lighten.loader;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bytedance.lighten.core.style.CornerRoundingMethod;
import com.facebook.drawee.generic.RoundingParams;

class FrescoUtils {
    /**
     * OVERLAY_COLOR maps to Fresco's OVERLAY_COLOR; every other value, null included, gives
     * BITMAP_ONLY.
     */
    static RoundingParams.RoundingMethod toOverlayType(CornerRoundingMethod overlayType) {
        RoundingParams.RoundingMethod fresoOverlay = RoundingParams.RoundingMethod.BITMAP_ONLY;

        if (overlayType == CornerRoundingMethod.OVERLAY_COLOR) {
            fresoOverlay = RoundingParams.RoundingMethod.OVERLAY_COLOR;
        }

        return fresoOverlay;
    }

    /**
     * A tenth of the memory class in bytes, capped at the screen limit. Example: a 256 MB class
     * gives 26,843,545; a 1080x2340 screen limit is 40,435,200, so 26,843,545 is kept. A 48 MB
     * class gives 5,033,164, which is raised to 6,291,456. A 512 MB class gives 53,687,091, which
     * is cut to 40,435,200.
     */
    static int getMemoryCacheSize(Context context) {
        int memoryCacheSize;
        ActivityManager am = getSystemService(context, Context.ACTIVITY_SERVICE);
        final boolean isLargeHeap = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0;
        //获取应用程序的内存（仅一部分被允许的）大小，单位MB
        final int memoryClass = isLargeHeap ? am.getLargeMemoryClass() : am.getMemoryClass();
        //取应用可用内存的十分之一
        memoryCacheSize = (int) ((memoryClass * 1024L * 1024L) / 10L);
        int screenBitmapBytes = getScreenBitmapBytes(context);
        // The 6 MB floor applies only in this branch, so a screen limit below 6 MB still wins.
        if (memoryCacheSize <= screenBitmapBytes) {
            memoryCacheSize = (memoryCacheSize >= 6 * 1024 * 1024) ? memoryCacheSize : 6 * 1024 * 1024;
        } else {
            // 超过屏幕位图上限时取上限
            memoryCacheSize = screenBitmapBytes;
        }

        return memoryCacheSize;
    }

    /**
     * Four full-screen ARGB_8888 bitmaps at four bytes per pixel.
     */
    private static int getScreenBitmapBytes(Context mContext) {
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics mOutMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(mOutMetrics);
        int screenWidth = mOutMetrics.widthPixels;
        int screenHeight = mOutMetrics.heightPixels;
        final int ARGB_8888_BYTES = 4;
        int bitmapBytes = screenWidth * screenHeight * ARGB_8888_BYTES;

        int maxSize = bitmapBytes * 4;
        return maxSize;
    }

    /**
     * Unchecked cast to the type the caller assigns the result to; a mismatch fails there with
     * ClassCastException.
     */
    @SuppressWarnings("unchecked")
    static <T> T getSystemService(Context context,
                                  String serviceName) {
        return (T) context.getSystemService(serviceName);
    }
}
