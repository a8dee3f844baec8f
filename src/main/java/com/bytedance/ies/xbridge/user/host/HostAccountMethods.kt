/*
 * Implements x.login and x.logout over the host's user depend. Both first find that depend,
 * preferring one the container lends over the app-wide instance, and fail with 0 when neither
 * exists. Both pass the page's Activity to the host call. Login skips the host call when the user
 * is already logged in; logout always makes it, and answers later from the host's callback.
 */
package com.bytedance.ies.xbridge.user.host

import android.app.Activity
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.account.StatusResult
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostUserDepend
import com.bytedance.ies.xbridge.account.ContextArgs
import com.bytedance.ies.xbridge.account.ContextParam
import com.bytedance.ies.xbridge.user.base.LoginMethod2
import com.bytedance.ies.xbridge.user.base.LogoutMethod

/** The user depend lent by the container, else the app-wide one. */
private fun hostUserDepend(lent: HostDepends?): IHostUserDepend? =
    lent?.hostUserDepend ?: HostDepends.getInstance()?.hostUserDepend

/**
 * x.login: "loggedIn" at once when the user is logged in; otherwise runs the host's login from
 * the page's activity and answers "loggedIn" or fails with 0 when it does not succeed.
 */
class HostLoginMethod : LoginMethod2() {
    override fun handle(params: ContextParam, callback: LoginCallback, type: BridgeType) {
        val depend = hostUserDepend(getDependency(HostDepends::class.java))
            ?: return callback.onError(0, "no user depend")
        if (depend.hasLogin()) {
            return callback.onSuccess(StatusResult().apply { status = "loggedIn" })
        }
        // The activity is looked up only after the logged-in check, so a logged-in user gets
        // "loggedIn" even when there is no activity.
        val activity = getDependency(Activity::class.java) ?: return callback.onError(0, "no activity")
        depend.login(activity, object : IHostUserDepend.LoginStatusCallback {
            override fun onSuccess() = callback.onSuccess(StatusResult().apply { status = "loggedIn" })
            override fun onFail() = callback.onError(0, "login failed")
        }, emptyMap())
    }
}

/**
 * x.logout: runs the host's logout. Success answers code 1 with no data; a failure answers 0.
 */
class HostLogoutMethod : LogoutMethod() {
    override fun handle(params: ContextArgs, callback: LogoutCallback, type: BridgeType) {
        val depend = hostUserDepend(getDependency(HostDepends::class.java))
            ?: return callback.onError(0, "no user depend")
        // Unlike login, logout has no early answer, so a missing activity always fails it with 0.
        val activity = getDependency(Activity::class.java) ?: return callback.onError(0, "no activity")
        depend.logout(activity, object : IHostUserDepend.LogoutStatusCallback {
            // LogoutCallback declares only an error path; code 1 is the success answer.
            override fun onSuccess() = callback.onError(CODE_SUCCESS, "")
            override fun onFail() = callback.onError(0, "logout failed")
        }, emptyMap())
    }
}
