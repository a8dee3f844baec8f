/*
 * One entry in a more-actions list: title, color and icon resources, plus a click callback
 * assigned after construction.
 */
package com.bytedance.ultraman.common_feed.more

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class MoreAction(val title: String, @ColorRes val textColor: Int, @DrawableRes val iconRes: Int) {
    var clickListener: ((View) -> Unit)? = null
}
