/*
 * Treats an Aweme as taken down when its reason code is 6. For a taken-down item with a non-empty
 * description, that description is shown. Every other case, null included, falls back to the
 * string resource resId.
 */
package com.bytedance.ultraman.common_feed.utils

import android.text.TextUtils
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.basemodel.Aweme

object TakeDownHelper {

    fun isTakenDown(aweme: Aweme?): Boolean {
        return aweme?.takeDownReason == 6
    }

    fun getTakeDownText(aweme: Aweme?, resId: Int): String? {
        return if (aweme != null && !TextUtils.isEmpty(aweme.takeDownDesc) && isTakenDown(aweme)) aweme.takeDownDesc else AppContextHolder.getContext().getString(
            resId
        )
    }

}
