/*
 * Stateless helpers, apart from one main-thread Handler built on first use.
 */
package com.bytedance.ugc.glue

import android.content.res.Resources
import android.os.Handler
import android.os.Looper

/** Small helpers the ugc measure/visibility code shares: dp to px, empty text, main thread. */
object UGCTools {

    /**
     * Created on first access, and Kotlin's default lazy is synchronized, so all callers share one
     * instance.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    /** Pixels for [dp] on this device, at least 1 so grid cells never have zero size. */
    fun getPxByDp(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds the result: 1.3 dp at density 2.0 is 2.6 px, plus
        // 0.5 is 3.1, truncated to 3, while 0 dp gives 0, which is raised to 1.
        return maxOf(1, (dp * density + 0.5f).toInt())
    }

    fun isEmpty(text: String?): Boolean = text == null || text.isEmpty()
}
