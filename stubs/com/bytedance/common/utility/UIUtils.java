// Stand-in for the maker's common.utility UIUtils (not served by any registry): dp/px with the
// system metrics, visibility and toast helpers.
package com.bytedance.common.utility;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Toast;

public class UIUtils {
    public static int dpToPx(double dp) { return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density); }
    public static float dip2Px(Context context, float dp) { return DimensionUtils.dip2Px(context, dp); }
    public static void setViewVisibility(View view, int visibility) { DimensionUtils.setViewVisibility(view, visibility); }
    /** Width or height value that leaves the view's current one. */
    public static final int LAYOUT_PARAMS_KEEP_OLD = -3;
    public static int getScreenWidth(Context context) {
        return context == null ? 0 : context.getResources().getDisplayMetrics().widthPixels;
    }
    /** Sets the view's layout width and height; LAYOUT_PARAMS_KEEP_OLD keeps either one. */
    public static void updateLayout(View view, int width, int height) {
        if (view == null) return;
        android.view.ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) return;
        if (width != LAYOUT_PARAMS_KEEP_OLD) params.width = width;
        if (height != LAYOUT_PARAMS_KEEP_OLD) params.height = height;
        view.setLayoutParams(params);
    }
    public static void displayToast(Context context, String text) {
        if (context != null && text != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
    public static void displayToast(Context context, int resId) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
