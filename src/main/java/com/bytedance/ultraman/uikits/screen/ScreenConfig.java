/*
 * Works out the largest video height from the system display and AdaptationManager's shared
 * values.
 */
package com.bytedance.ultraman.uikits.screen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.bytedance.ultraman.uikits.adaptation.AdaptationManager;

/**
 * Screen sizes the video pages lay out by: the tallest a video may be drawn is the screen's
 * height, less the status bar and bottom bar room when the page keeps that room (a tall screen,
 * see AdaptationManager).
 */
public class ScreenConfig {

    private static final ScreenConfig INSTANCE = new ScreenConfig();

    public static ScreenConfig getInstance() {
        return INSTANCE;
    }

    public int getMaxVideoHeight() {
        // Uses the system resources' metrics and the longer side, so the result is the same in
        // either orientation.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        AdaptationManager adaptation = AdaptationManager.getInstance();
        if (!adaptation.isAdaptationDisabled()) {
            // This depends on AdaptationManager.adapt having run. Before that, the full height is
            // returned. For example, 2340 less 168 and 72 gives 2100.
            height -= adaptation.getBottomMargin() + adaptation.getStatusBarHeight();
        }
        return height;
    }
}
