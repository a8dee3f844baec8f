/*
 * Static helpers for views drawn over full-screen content; both take a null view as a no-op.
 */
package com.bytedance.ultraman.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * Small view tweaks shared by full-screen viewers.
 */
public class ViewHelper {

    /**
     * Text drawn over pictures: white with a soft dark shadow so it stays readable on any image.
     */
    public static void applyStyle(TextView view) {
        if (view == null) {
            return;
        }
        view.setTextColor(Color.WHITE);
        // Shadow blur radius 2px, offset 0 across and 1px down, in translucent black.
        view.setShadowLayer(2f, 0f, 1f, 0x66000000);
    }

    /**
     * Sets the opacity (0..255) of the view's background only, leaving its children as they are;
     * a view without a background is left alone.
     */
    public static void setAlpha(View view, int alpha) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            // mutate gives this view its own drawable state, so other views sharing the same
            // background resource keep their alpha. The clamp maps 300 to 255 and -5 to 0.
            background.mutate().setAlpha(Math.max(0, Math.min(255, alpha)));
        }
    }
}
