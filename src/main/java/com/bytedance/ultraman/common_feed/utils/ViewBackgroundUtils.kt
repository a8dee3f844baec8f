/*
 * Gives a view a fully opaque drawable background from a resource. It then sets the view's height
 * through UIUtils.updateLayout, either to screen width plus 64 dp or to a fixed 280 dp.
 */
package com.bytedance.ultraman.common_feed.utils

import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.UIUtils

object ViewBackgroundUtils {

    fun setBackgroundScreenWidth(view: View?, resId: Int) {
        if (view == null || view.context == null) {
            return
        }

        val backgroundDrawable = ContextCompat.getDrawable(view.context, resId)
        // A missing drawable leaves the old background in place, but the height is still updated.
        if (backgroundDrawable != null) {
            // Alpha 255 makes the drawable fully opaque, whatever alpha it carried before.
            backgroundDrawable.alpha = 255
            view.background = backgroundDrawable
        }

        // The view's height is set to the screen width plus 64 dp; -3 keeps its width.
        UIUtils.updateLayout(
            view,
            -3,
            (UIUtils.getScreenWidth(view.context) + UIUtils.dip2Px(
                view.context,
                64f
            )).toInt()
        )
    }

    /**
     * force is not read; the height is always 280 dp.
     */
    fun setBackgroundFixedWidth(force: Boolean, view: View?, resId: Int) {
        if (view == null || view.context == null) {
            return
        }

        val backgroundDrawable = ContextCompat.getDrawable(view.context, resId)
        if (backgroundDrawable != null) {
            backgroundDrawable.alpha = 255
            view.background = backgroundDrawable
        }

        // dip2Px gives a float that toInt truncates; at density 3, 280 dp becomes 840 px.
        UIUtils.updateLayout(
            view, -3, UIUtils.dip2Px(view.context, 280f)
                .toInt()
        )
    }
}
