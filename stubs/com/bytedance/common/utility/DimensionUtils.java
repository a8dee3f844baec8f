// Stand-in for the maker's common.utility screen/view helpers (not served by any registry): dp/px
// conversion, screen sizes, and the small view helpers its callers use.
package com.bytedance.common.utility;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class DimensionUtils {
    private static DisplayMetrics metrics(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        return res.getDisplayMetrics();
    }

    public static float dip2Px(Context context, float dp) { return dp * metrics(context).density; }
    public static float dip2px(Context context, float dp) { return dip2Px(context, dp); }
    public static float dipToPx(Context context, float dp) { return dip2Px(context, dp); }
    public static float dpToPx(Context context, float dp) { return dip2Px(context, dp); }
    public static int dpToPx(Context context, int dp) { return Math.round(dip2Px(context, dp)); }

    public static int getScreenWidth(Context context) { return metrics(context).widthPixels; }
    public static int getScreenHeight(Context context) { return metrics(context).heightPixels; }

    public static int getStatusBarHeight(Context context) {
        Resources res = context != null ? context.getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : Math.round(24 * res.getDisplayMetrics().density);
    }

    /** Sets the visibility only when it differs. */
    public static void setViewVisibility(View view, int visibility) {
        if (view != null && view.getVisibility() != visibility) view.setVisibility(visibility);
    }
    public static void setVisibility(View view, int visibility) { setViewVisibility(view, visibility); }

    /** Sets the text only when it differs. */
    public static void setText(TextView view, CharSequence text) {
        if (view == null) return;
        if (!TextUtils.equals(view.getText(), text)) view.setText(text);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
    public static void showToast(Context context, String text) {
        if (context != null && text != null) Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
