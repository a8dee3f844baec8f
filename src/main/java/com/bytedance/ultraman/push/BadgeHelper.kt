/*
 * Forwards badge clearing and updating to the RedBadgeManager instance for the given context, with
 * no state or checks of its own.
 */
package com.bytedance.ultraman.push

import android.content.Context
import com.ss.android.newmedia.redbadge.RedBadgeManager

/**
 * 角标助手.
 */
object BadgeHelper {

    /**
     * 清除角标.
     */
    fun clearBadge(context: Context) {
        RedBadgeManager.getInstance(context).clearBadge()
    }

    /**
     * 更新角标.
     */
    fun updateBadge(context: Context) {
        RedBadgeManager.getInstance(context).updateBadge()
    }
}
