package com.bytedance.ultraman.push

import com.bytedance.push.PushManager

/** Push 的助手方法集合.*/
object PushHelper {

    /** 刷新 Push 信息. */
    fun refreshPush() {
        // Delegates to the PushManager singleton.
        PushManager.getInstance().refresh()
    }
}
