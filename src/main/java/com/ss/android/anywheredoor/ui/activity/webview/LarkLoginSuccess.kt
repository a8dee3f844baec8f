package com.ss.android.anywheredoor.ui.activity.webview

import com.ss.android.anywheredoor.model.struct.UserInfoStruct

/**
 * <p>
 * 飞书登录回调
 */
interface LarkLoginSuccess {
    /**
     * 登录成功
     */
    fun onSuccess(userInfo: UserInfoStruct)

    /**
     * 登录失败
     */
    fun onFail()
}
