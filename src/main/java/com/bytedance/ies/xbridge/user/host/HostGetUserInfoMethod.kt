/*
 * Host-backed implementation of x.getUserInfo. It reads the current user from an IHostUserDepend
 * and reports it through the GetUserInfoCallback, or reports an error if no depend is available.
 */
package com.bytedance.ies.xbridge.user.host

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostUserDepend
import com.bytedance.ies.xbridge.model.params.AppInfoParams
import com.bytedance.ies.xbridge.user.base.GetUserInfoMethod
import com.bytedance.ies.xbridge.user.base.GetUserInfoMethod.GetUserInfoCallback
import com.bytedance.ies.xbridge.account.LoginStatusResult

/**
 *  读取用户信息sdk 方法实现
 */
class HostGetUserInfoMethod : GetUserInfoMethod() {

    // Prefers the depends provided to this method, falls back to the global ones
    private val hostUserDepend: IHostUserDepend?
        get() = getDependency(HostDepends::class.java)?.hostUserDepend
            ?: HostDepends.getInstance()?.hostUserDepend

    override fun handle(params: AppInfoParams, callback: GetUserInfoCallback, type: BridgeType) {
        // The getter is read once, so every field below comes from the same depend instance.
        val depend = hostUserDepend
        if (depend != null) {
            val result = LoginStatusResult().apply {
                userInfo = LoginStatusResult.UserInfo().apply {
                    // Missing string fields become empty strings, so the result never holds null
                    // for them.
                    this.userID = depend.userId ?: ""
                    this.secUserID = depend.secUid ?: ""
                    this.uniqueID = depend.uniqueID ?: ""
                    this.nickname = depend.nickname ?: ""
                    this.avatarURL = depend.avatarURL ?: ""
                    // A null boundPhone and an empty one both mean no bound phone.
                    this.hasBoundPhone = depend.boundPhone?.isNotEmpty() ?: false
                }
                this.hasLoggedIn = depend.hasLogin()
            }
            callback.onSuccess(result)
        } else {
            // No depend from either source is reported with code 0.
            callback.onError(0, "hostUserDepend is null")
        }
    }
}
