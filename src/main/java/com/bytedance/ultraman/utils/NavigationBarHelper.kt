/*
 * Looks up framework resources by name in the android package: a bool for whether the bar is shown
 * and a dimension for its height. A name the platform doesn't define resolves to identifier 0,
 * which each method treats as no bar or zero height.
 */
package com.bytedance.ultraman.utils

import android.app.Activity
import android.content.res.Resources

/** The system navigation bar: whether the device shows one and how tall it is. */
object NavigationBarHelper {

    /** Whether the system is configured to show an on-screen navigation bar. */
    @JvmStatic
    fun isNavigationBarEnabled(): Boolean {
        val res = Resources.getSystem()
        val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && res.getBoolean(id)
    }

    /** The navigation bar's height in pixels for the activity's orientation (0 when unknown). */
    @JvmStatic
    fun getNavigationBarHeight(activity: Activity): Int {
        val res = activity.resources
        // Any orientation that isn't landscape, undefined included, uses the portrait height.
        val portrait = res.configuration.orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE
        val name = if (portrait) "navigation_bar_height" else "navigation_bar_height_landscape"
        val id = res.getIdentifier(name, "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
