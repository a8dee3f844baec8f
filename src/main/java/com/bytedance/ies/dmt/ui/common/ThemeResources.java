/*
 * Static helpers that resolve UI resources from a Context. The cell background is chosen from the
 * app-wide AppCompat default night mode rather than from the Context's own configuration.
 */
package com.bytedance.ies.dmt.ui.common;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.bytedance.ies.dmt.R;

public class ThemeResources {
    @ColorInt
    public static int getPrimaryLineColor(Context context) {
        return resolveColor(context, R.color.LinePrimary);
    }

    @ColorInt
    private static int resolveColor(Context context, int i) {
        return ContextCompat.getColor(context, i);
    }

    public static Drawable getDefaultCellDrawable(Context context) {
        int defaultNightMode = AppCompatDelegate.getDefaultNightMode();
        // AppCompat night-mode value 2 is MODE_NIGHT_YES. Value -1 (MODE_NIGHT_FOLLOW_SYSTEM) and
        // every other value fall through to the day drawable.
        if (defaultNightMode != -1 && defaultNightMode == 2) {
            return context.getResources().getDrawable(R.drawable.uikit_bg_default_cell_night);
        }
        return context.getResources().getDrawable(R.drawable.uikit_bg_default_cell_day);
    }
}
