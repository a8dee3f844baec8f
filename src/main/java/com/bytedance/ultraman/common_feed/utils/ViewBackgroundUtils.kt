package com.bytedance.ultraman.common_feed.utils

import android.view.View
import androidx.core.content.ContextCompat
import com.bytedance.common.utility.n

object ViewBackgroundUtils {

    fun setBackgroundScreenWidth(view: View?, resId: Int) {
        if (view == null || view.context == null) {
            return
        }

        // A missing drawable leaves the old background, but the size is still applied.
        val backgroundDrawable = ContextCompat.getDrawable(view.context, resId)
        if (backgroundDrawable != null) {
            backgroundDrawable.alpha = 255
            view.background = backgroundDrawable
        }

        // The view is sized to n.e of the context plus 64 dp converted by n.a, with -3 passed as
        // the other dimension.
        n.a(
            view,
            -3,
            (n.e(view.context) + n.a(
                view.context,
                64f
            )).toInt()
        )
    }

    /**
     * force is not read; the width is always 280 dp converted by n.a.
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

        n.a(
            view, -3, n.a(view.context, 280f)
                .toInt()
        )
    }
}
