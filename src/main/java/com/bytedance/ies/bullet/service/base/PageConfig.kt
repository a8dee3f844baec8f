/*
 * A read-only description of a page's presentation; the activity class and both factories may also
 * return null.
 */
package com.bytedance.ies.bullet.service.base

import android.app.Activity
import android.content.Context
import android.widget.FrameLayout

/**
 * How a container page is shown: the activity it opens in, the view controller and overlay
 * provider it gets, and the layout params of its primary and secondary views (null: defaults).
 */
interface PageConfig {
    /**
     * Typed as Class<Activity>, so the class object of a subclass needs a cast to fit.
     */
    val activityClass: Class<Activity>?
    fun createViewController(context: Context): ViewController?
    fun createViewProvider(context: Context): ViewProvider?
    val primaryLayoutParams: FrameLayout.LayoutParams?
    val secondaryLayoutParams: FrameLayout.LayoutParams?
}
