/*
 * Builds a ViewDragHelper whose settle animation uses a caller-supplied interpolator, by swapping
 * its private scroller field through reflection.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.widget

import android.view.ViewGroup
import android.widget.OverScroller
import androidx.customview.widget.ViewDragHelper
import com.ss.android.ugc.aweme.base.widget.bottomsheet.interpolator.InterpolatorFactory

object DragHelperFactory {

    @JvmStatic
    fun create(forParent: ViewGroup, interpolatorFactory: InterpolatorFactory, callback: ViewDragHelper.Callback): ViewDragHelper {
        val helper = ViewDragHelper.create(forParent, callback)
        try {
            // replace the helper's scroller with one that uses the given interpolator
            val f = helper.javaClass.getDeclaredField("mScroller")
            f.isAccessible = true
            f.set(helper, OverScroller(forParent.context, interpolatorFactory.create()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return helper
    }
}
