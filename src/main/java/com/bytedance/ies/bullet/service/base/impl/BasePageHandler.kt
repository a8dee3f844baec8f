/*
 * Supplies null defaults for a route handler's page parts; subclasses override only what they
 * change.
 */
package com.bytedance.ies.bullet.service.base.impl

import android.content.Context
import android.widget.FrameLayout
import com.bytedance.ies.bullet.service.base.ViewController
import com.bytedance.ies.bullet.service.base.ViewProvider

/** Base of a route handler's page parts: by default no controller, overlay or layout params. */
abstract class BasePageHandler {
    open fun createViewController(context: Context): ViewController? = null
    open fun createViewProvider(context: Context): ViewProvider? = null
    /**
     * The primary and secondary views get separate layout params, matching PageConfig's two
     * fields.
     */
    open fun getPrimaryLayoutParams(): FrameLayout.LayoutParams? = null
    open fun getSecondaryLayoutParams(): FrameLayout.LayoutParams? = null
}
