/*
 * Decides from the display's shape whether the video pages keep space for the status bar and
 * bottom bar. It records the result in one shared instance that ScreenConfig and other callers
 * read. adapt recomputes the values and sizes the given spaces. Until the first adapt call,
 * adaptationDisabled stays true, so all readers see the full-window layout with no margins.
 */
package com.bytedance.ultraman.uikits.adaptation;

import android.app.Activity;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * Fits the full-screen video pages to the screen's shape. On a tall screen (height at least twice
 * the width) the pager leaves room for the status bar above and the bottom tab bar below, and the
 * video's rounded corners show; on a shorter screen the video covers the whole window, the spaces
 * collapse and the corners are hidden.
 */
public class AdaptationManager {

    /** Height over width from which a screen counts as tall. */
    static final float TALL_RATIO = 2.0f;

    private static final AdaptationManager INSTANCE = new AdaptationManager();

    /**
     * Starts true, so nothing is reserved before update has run once.
     */
    private boolean adaptationDisabled = true;
    private int bottomMargin;
    private int statusBarHeight;

    public static AdaptationManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sizes the spaces around [pager] for [activity]'s screen: the top space gets the status bar's
     * height and the bottom space [bottomSpaceDp] when the screen is tall, both 0 otherwise.
     * [onAdapted] runs afterwards when given.
     */
    public static void adapt(ViewGroup pager, @Nullable View topSpace, @Nullable View bottomSpace,
                             Activity activity, int bottomSpaceDp, @Nullable Runnable onAdapted) {
        // The values are recomputed on every call, so a rotation or resize is picked up the next
        // time adapt runs.
        INSTANCE.update(activity.getResources(), bottomSpaceDp);
        setHeight(topSpace, INSTANCE.adaptationDisabled ? 0 : INSTANCE.statusBarHeight);
        setHeight(bottomSpace, INSTANCE.adaptationDisabled ? 0 : INSTANCE.bottomMargin);
        if (onAdapted != null) {
            onAdapted.run();
        }
    }

    /**
     * Using min and max makes the test the same in either orientation. For example, 1080x2160
     * gives 2160 >= 2160 and counts as tall, while 1080x1920 is below 2160 and is not tall. A
     * width of 0 or less also turns adaptation off.
     */
    void update(Resources resources, int bottomSpaceDp) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        adaptationDisabled = width <= 0 || height < width * TALL_RATIO;
        // Converts dp to pixels: 56dp at density 3 gives 168px.
        bottomMargin = Math.round(bottomSpaceDp * metrics.density);
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform's status_bar_height dimen. When it is absent, the height falls back
        // to 24dp scaled by density.
        statusBarHeight = id > 0 ? resources.getDimensionPixelSize(id) : Math.round(24 * metrics.density);
    }

    private static void setHeight(@Nullable View view, int height) {
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view without layout params is left alone. Params are reassigned only when the height
        // changes, so an unchanged height does not request a new layout.
        if (params != null && params.height != height) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    /** True when the video covers the whole window (short screen or not adapted yet). */
    public boolean isAdaptationDisabled() {
        return adaptationDisabled;
    }

    /** Room kept under the video for the bottom bar, in pixels. */
    public int getBottomMargin() {
        return bottomMargin;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public boolean isTopCornersVisible() {
        return !adaptationDisabled;
    }

    public boolean isBottomCornersVisible() {
        return !adaptationDisabled;
    }
}
