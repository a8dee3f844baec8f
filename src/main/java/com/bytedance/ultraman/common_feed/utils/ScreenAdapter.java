/*
 * Sizes video views so that a video with given pixel dimensions fits the device screen, and writes
 * the result into each view's layout params. Screen width and full height live in static fields
 * that all instances share. updateScreenSize fills them, either from init or lazily when a layout
 * call finds them at zero. bindLayout goes through layoutViewWithCallback, which picks one of
 * three fitting rules by the screen's width-to-height ratio. bindLayoutWithoutCallback goes
 * through layoutViewByRatio, which fits the video inside the full screen. Each rule fixes one side
 * to a bound, scales the other by the video's ratio, and hands the size to applyLayoutSize.
 */
package com.bytedance.ultraman.common_feed.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.common.utility.DimensionUtils;
import com.bytedance.ultraman.basemodel.LayoutCallback;
import com.bytedance.mivezo.basemodel.VideoModel;
import com.bytedance.ultraman.uikits.screen.ScreenConfig;
import com.ss.android.ugc.aweme.base.utils.NavigationBarUtils;

/**
 * 根据屏幕尺寸适配视频相关View的大小
 */

public class ScreenAdapter {

    /**
     * Static, so one measurement serves every instance; zero means not yet measured and makes the
     * layout paths call updateScreenSize.
     */
    protected static int screenWidth;
    protected static int fullScreenHeight;
    private static int statusBarHeight;
    private static int navigationBarHeight;
    private static int screenHeight;
    /**
     * -1 marks "not yet computed"; the by-width, by-height and by-ratio paths overwrite these, and
     * resetSize restores -1.
     */
    private int measuredHeight = -1;
    private int measuredWidth = -1;

    /**
     * Status and navigation bar heights are read before updateScreenSize measures the screen.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void init(Context context) {
        // Any exception, including a failed Activity cast in updateScreenSize, is printed and
        // swallowed, so the fields may stay zero and be measured later.
        try {
            statusBarHeight = DimensionUtils.getStatusBarHeight(context);
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeight();
            updateScreenSize(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the shared static fields; on API 17+ the context must be an Activity because it is
     * cast to reach the window manager.
     */
    public static void updateScreenSize(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display defaultDisplay = ((Activity) context).getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            defaultDisplay.getRealMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;
            // Real metrics already include the system bars, so they are used as the full height.
            fullScreenHeight = displayMetrics.heightPixels;
            screenWidth = displayMetrics.widthPixels;
        } else {
            screenHeight = DimensionUtils.getScreenHeight(context);
            fullScreenHeight = screenHeight;
            screenWidth = DimensionUtils.getScreenWidth(context);
        }
    }


    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    /**
     * Landscape videos (width/height above 1) fill maxWidth, and others fill maxHeight. For
     * example, 1920x1080 with maxWidth 1080 gives height 1080*1080/1920 = 607 after integer
     * division.
     */
    private void adjustFitSize(View appropriate, int width, int height, int maxWidth, int maxHeight,
                               SizeHolder.SizeResult sizeResult) {
        int realWidth, realHeight;
        if (width / (double) height > 1.0) {
            realWidth = maxWidth;
            if (width > 0 && height > 0) {
                realHeight = realWidth * height / width;
            } else {
                // Degenerate sizes produce a square. With height 0 and width positive, the ratio
                // is Infinity and the result is maxWidth x maxWidth. With both at 0, the ratio is
                // NaN, the test is false, and the result is maxHeight x maxHeight.
                realHeight = realWidth;
            }
        } else {
            realHeight = maxHeight;
            if (width > 0 && height > 0) {
                realWidth = realHeight * width / height;
            } else {
                realWidth = realHeight;
            }
        }

        if (sizeResult != null) {
            sizeResult.setWidth(realWidth);
            sizeResult.setHeight(realHeight);
        }


        // applyLayoutSize takes height before width.
        applyLayoutSize(appropriate, realHeight, realWidth);
    }

    private void adjustFitSizeByWidth(View appropriate, int width, int height, boolean viewOnly, int
        maxHeight, int maxWidth, SizeHolder
                                          .SizeResult sizeResult) {
        int realWidth, realHeight;
        double ratio = width / (double) height;
        double maxRatio = maxWidth / (double) maxHeight;
        // 0.5625 equals 9/16. Example: a 1080x1920 video (ratio 0.5625) in a 1080x2000 bound
        // (0.54) fails all three tests, so height 2000 gives width 2000*1080/1920 = 1125. That
        // width can exceed maxWidth.
        if (ratio > 0.5625 || maxRatio > 0.5625 || ratio < 0.47f) {
            realWidth = maxWidth;
            if (width > 0 && height > 0) {
                realHeight = realWidth * height / width;
            } else {
                realHeight = realWidth;
            }
        } else {
            realHeight = maxHeight;
            if (width > 0 && height > 0) {
                realWidth = realHeight * width / height;
            } else {
                realWidth = realHeight;
            }
        }
        if (sizeResult != null) {
            sizeResult.setWidth(realWidth);
            sizeResult.setHeight(realHeight);
        }
        measuredHeight = realHeight;
        measuredWidth = realWidth;
        if (appropriate != null) {
            applyLayoutSize(appropriate, realHeight, realWidth);
        }
    }

    /**
     * Both fitting paths and layoutViewByRatio end here; it is also overridable by subclasses.
     */
    protected void applyLayoutSize(View appropriate, int realHeight, int realWidth) {
        if (appropriate == null) {
            return;
        }
        // The view's parent must supply MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) appropriate.getLayoutParams();
        // The early return for unchanged sizes only applies on KitKat and later; older versions
        // always reapply the params.
        if (layoutParams.width == realWidth && layoutParams.height == realHeight && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            return;
        }
        layoutParams.width = realWidth;
        layoutParams.height = realHeight;
        appropriate.setLayoutParams(layoutParams);
        // Any rotation left on the view is cleared whenever a new size is applied.
        appropriate.setRotation(0);
    }

    private void adjustFitSizeByHeight(View appropriate, int width, int height, boolean viewOnly, int
        maxHeight, int maxWidth, SizeHolder
                                           .SizeResult sizeResult) {
        int realWidth, realHeight;
        double ratio = width / (double) height;
        double maxRatio = maxWidth / (double) maxHeight;

        // 0.625 equals 5/8. The rule is the same as the by-width variant, with a looser threshold
        // that lets more tall videos be height-fitted.
        if (ratio > 0.625 || maxRatio > 0.625 || ratio < 0.47f) {
            realWidth = maxWidth;
            if (width > 0 && height > 0) {
                realHeight = realWidth * height / width;
            } else {
                realHeight = realWidth;
            }
        } else {
            realHeight = maxHeight;
            if (width > 0 && height > 0) {
                realWidth = realHeight * width / height;
            } else {
                realWidth = realHeight;
            }
        }

        if (sizeResult != null) {
            sizeResult.setWidth(realWidth);
            sizeResult.setHeight(realHeight);
        }
        measuredHeight = realHeight;
        measuredWidth = realWidth;

        if (appropriate != null) {
            applyLayoutSize(appropriate, realHeight, realWidth);
        }
    }

    public void bindLayout(Context context, VideoModel model, View clickHolder, View shader, @Nullable
        LayoutCallback callback) {
        if (model == null)
            return;
        // Both views get the same computed size; with no SizeResult, only the views and the
        // measured fields receive it.
        layoutView(context, clickHolder, model.getWidth(), model.getHeight(), true, callback);
        layoutView(context, shader, model.getWidth(), model.getHeight(), true, callback);
    }

    /**
     * 适配的布局
     *
     * @param context   context
     * @param model     视频数据
     * @param clickView 要大小适配的View
     * @param shader    要大小适配的shader
     */
    public void bindLayoutWithoutCallback(Context context, VideoModel model, View clickView, View
        shader, @Nullable LayoutCallback callback) {
        if (model == null)
            return;
        // Uses plain aspect-fit against the full screen, not the ScreenConfig height cap.
        layoutViewByRatio(context, clickView, model.getWidth(), model.getHeight(), true, null,
                callback);
        layoutViewByRatio(context, shader, model.getWidth(), model.getHeight(), true, null,
                callback);
    }

    private void layoutView(Context context, View player, int width, int height, boolean viewOnly, @Nullable
        LayoutCallback callback) {
        layoutViewWithCallback(context, player, width, height, viewOnly,
                null, callback);
    }

    private void layoutViewWithCallback(Context context, View player, int width, int height, boolean viewOnly,
                                        SizeHolder.SizeResult sizeResult, @Nullable LayoutCallback callback) {
        // Below API 17 nothing is sized, and the views keep their current params.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        if (fullScreenHeight == 0 || screenWidth == 0) {
            updateScreenSize(context);
        }

        // Height is capped by ScreenConfig while width is the full screen width; only the
        // wide-screen branch swaps in fullScreenHeight.
        int maxHeight = ScreenConfig.getInstance().getMaxVideoHeight();
        int maxWidth = screenWidth;
        double screenRatio = screenWidth / (double) fullScreenHeight;

        // The ratio chooses the rule: a 1080x2340 screen (0.46) uses by-height, 1080x1920 (0.5625)
        // uses by-width, and 1536x2048 (0.75) uses adjustFitSize.
        if (screenRatio <= 0.5) {
            adjustFitSizeByHeight(player, width, height, viewOnly, maxHeight, maxWidth, sizeResult);
        } else if (screenRatio >= 2.0 / 3) {
            adjustFitSize(player, width, height, maxWidth, fullScreenHeight, sizeResult);
        } else {
            adjustFitSizeByWidth(player, width, height, viewOnly, maxHeight, maxWidth, sizeResult);
        }
    }


    private void layoutViewByRatio(Context context, View player, int width, int height, boolean viewOnly, SizeHolder.SizeResult sizeResult, @Nullable LayoutCallback callback) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        if (fullScreenHeight == 0 || screenWidth == 0) {
            updateScreenSize(context);
        }

        int maxHeight = fullScreenHeight;
        int maxWidth = screenWidth;

        // Compares the screen's width/height with the video's to decide which side is the limit,
        // so the video fits entirely inside.
        double screenDiv = maxWidth / (double) maxHeight;
        double percentDiv = width / (double) height;
        int realWidth, realHeight;
        // A video relatively wider than the screen fills the width. Example: screen 1080x2400
        // (0.45), video 720x1280 (0.5625) gives 1080 x 1080*1280/720 = 1920.
        if (screenDiv < percentDiv) {
            realWidth = maxWidth;
            if (width > 0 && height > 0) {
                realHeight = realWidth * height / width;
            } else {
                realHeight = realWidth;
            }
        } else {
            // Otherwise the video fills the height. A zero width, or a NaN ratio from 0x0, lands
            // here and falls back to a maxHeight square.
            realHeight = maxHeight;
            if (width > 0 && height > 0) {
                realWidth = realHeight * width / height;
            } else {
                realWidth = realHeight;
            }
        }
        if (sizeResult != null) {
            sizeResult.setWidth(realWidth);
            sizeResult.setHeight(realHeight);
        }
        measuredHeight = realHeight;
        measuredWidth = realWidth;

        if (player != null) {
            applyLayoutSize(player, realHeight, realWidth);
        }
    }

    /**
     * Returns the measured size to the -1 "unmeasured" state.
     */
    public void resetSize() {
        measuredWidth = -1;
        measuredHeight = -1;
    }
}
