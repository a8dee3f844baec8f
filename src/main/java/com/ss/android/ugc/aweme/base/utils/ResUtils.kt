/*
 * Returns the resources of the application context held by AppContextHolder.
 */
package com.ss.android.ugc.aweme.base.utils

import android.content.res.Resources
import com.bytedance.ultraman.app.AppContextHolder

/** The application's resources, for code that has no Context at hand. */
object ResUtils {

    @JvmStatic
    fun getResources(): Resources = AppContextHolder.getContext().resources
}
