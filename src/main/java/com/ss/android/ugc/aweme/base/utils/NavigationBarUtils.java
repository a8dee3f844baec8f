/*
 * Looks up the framework dimension named navigation_bar_height in the system resources and returns
 * its pixel size.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.content.res.Resources;

/**
 * Height of the system navigation bar (the back/home bar at the bottom of the screen), 0 when the
 * system declares none.
 */
public class NavigationBarUtils {

    public static int getNavigationBarHeight() {
        Resources resources = Resources.getSystem();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, which gives a height of 0.
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
