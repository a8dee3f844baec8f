// Stand-in for the ImmersionBar library (com.gyf.barlibrary, not served by a registry): makes a
// window's status bar transparent with light or dark icons, pads a title bar / sizes a status-bar
// view under it, hides bars, and keeps tagged settings. Only the members the app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import androidx.fragment.app.Fragment;
import java.util.HashMap;
import java.util.Map;

public class ImmersionBar {
    private static final Map<String, boolean[]> TAGS = new HashMap<>();
    private final Activity activity;
    private boolean darkFont;
    private BarHide barHide = BarHide.FLAG_SHOW_BAR;
    private View titleBar;
    private View statusBarView;

    private ImmersionBar(Activity activity) { this.activity = activity; }

    /**
     * Each call here makes a fresh bar with dark font off and bars shown, while the library hands
     * back the instance it keeps for the activity, so its earlier settings carry over.
     */
    public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity); }
    public static ImmersionBar with(Fragment fragment) { return new ImmersionBar(fragment.getActivity()); }
    public static ImmersionBar with(Activity activity, Fragment fragment) { return new ImmersionBar(activity); }

    public ImmersionBar statusBarDarkFont(boolean dark) { darkFont = dark; return this; }
    public ImmersionBar hideBar(BarHide hide) { barHide = hide; return this; }
    public ImmersionBar titleBar(View view) { titleBar = view; return this; }
    public ImmersionBar statusBarView(View view) { statusBarView = view; return this; }

    /** Stores the current settings under the tag. */
    public ImmersionBar addTag(String tag) {
        // Only the dark-font choice is kept here, while the library's tag keeps a copy of all of
        // the bar settings.
        TAGS.put(tag, new boolean[]{darkFont});
        return this;
    }

    /** Restores the settings stored under the tag (unknown tags change nothing). */
    public ImmersionBar getTag(String tag) {
        boolean[] saved = TAGS.get(tag);
        if (saved != null) darkFont = saved[0];
        return this;
    }

    public static int getStatusBarHeight(Activity activity) {
        Resources res = activity != null ? activity.getResources() : Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : Math.round(24 * res.getDisplayMetrics().density);
    }

    public void init() {
        if (activity == null || activity.getWindow() == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (darkFont) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        switch (barHide) {
            case FLAG_HIDE_STATUS_BAR: flags |= View.SYSTEM_UI_FLAG_FULLSCREEN; break;
            case FLAG_HIDE_NAVIGATION_BAR: flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; break;
            case FLAG_HIDE_BAR: flags |= View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION; break;
            default: break;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        int height = getStatusBarHeight(activity);
        if (statusBarView != null) {
            ViewGroup.LayoutParams lp = statusBarView.getLayoutParams();
            if (lp != null) { lp.height = height; statusBarView.setLayoutParams(lp); }
        }
        if (titleBar != null && titleBar.getTag(android.R.id.statusBarBackground) == null) {
            titleBar.setTag(android.R.id.statusBarBackground, Boolean.TRUE);
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) { lp.height += height; titleBar.setLayoutParams(lp); }
        }
    }

    public void destroy() {
        titleBar = null;
        statusBarView = null;
    }

    public boolean isDarkFont() { return darkFont; }
}
