/*
 * Sets up an immersive status bar for one activity in two steps. init runs before content exists
 * and configures the window and decor flags. onContentChanged runs once the content view is set
 * and applies fitsSystemWindows to the first child of the content frame. A disabled config makes
 * both steps do nothing.
 */
package com.bytedance.android.gaia.immersed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar of a gaia activity: the window draws under a coloured (by default
 * transparent) status bar, and the content's first view keeps clear of it when asked to.
 */
public class ImmersedHelper {
    private final Activity activity;
    private final ImmersedConfig config;

    public ImmersedHelper(Activity activity, ImmersedConfig config) {
        this.activity = activity;
        // A null config means the defaults: enabled, transparent bar, dark icons and a first view
        // that fits system windows.
        this.config = config != null ? config : new ImmersedConfig();
    }

    public void init() {
        if (!config.enabled) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar background itself, or setStatusBarColor has no
        // effect; clearing the translucent flag first is also required.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(config.statusBarColor);
        View decor = window.getDecorView();
        // OR-ing onto the current flags keeps any UI flags set earlier. LAYOUT_FULLSCREEN lets
        // content extend under the status bar, and LAYOUT_STABLE keeps the reported insets steady.
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (config.lightStatusBar) {
            // Light status bar mode draws the bar's icons dark, for light bar colours.
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public void onContentChanged() {
        if (!config.enabled) {
            return;
        }
        View content = activity.findViewById(android.R.id.content);
        // Only the first child is changed, and an empty content frame is skipped.
        if (content instanceof ViewGroup && ((ViewGroup) content).getChildCount() > 0) {
            ((ViewGroup) content).getChildAt(0).setFitsSystemWindows(config.fitsSystemWindows);
        }
    }

    /** What the immersed helper does for one activity. */
    public static class ImmersedConfig {
        /**
         * All fields are public and mutable, and the helper reads them on each call rather than
         * copying them.
         */
        public boolean enabled = true;
        public int statusBarColor = Color.TRANSPARENT;
        public boolean lightStatusBar;
        public boolean fitsSystemWindows = true;
    }
}
