/*
 * User service handed out by AccountService. Every call forwards to UserSessionManager, except the
 * mobile number, which is read from the BDAccountDelegate instance for the app context. Listener
 * callbacks arrive on the main looper, because the manager posts them there.
 */
package com.bytedance.ultraman.account.service

import com.bytedance.sdk.a.c.BDAccountDelegate
import com.bytedance.mivezo.account.api.IAccountUserService
import com.bytedance.mivezo.account.api.UserChangeListener
import com.bytedance.ultraman.basemodel.User
import com.bytedance.ultraman.utils.ViewUtils

class AccountUserServiceImpl : IAccountUserService {

    override fun addUserChangeListener(listener: UserChangeListener) {
        // The manager skips a listener that is already registered, so adding the same listener
        // twice still gives only one callback per event.
        UserSessionManager.addListener(listener)
    }

    override fun removeUserChangeListener(listener: UserChangeListener) {
        UserSessionManager.removeListener(listener)
    }

    override fun getCurUser(): User? {
        return UserSessionManager.getCurUser()
    }

    override fun getCurUserMobile(): String {
        val userWeakProfile = BDAccountDelegate.instance(ViewUtils.getAppContext())
        return userWeakProfile.userMobile
    }

    /**
     * Returns true only when the current uid is neither empty nor "0". It can disagree with
     * isLogin, which asks BDAccountDelegate instead.
     */
    override fun getHasUid(): Boolean {
        return UserSessionManager.hasUid()
    }

    override fun getCurUserId(): String {
        return UserSessionManager.getCurUserId()
    }

    override fun isLogin(): Boolean {
        return UserSessionManager.isLogin()
    }

    override fun updateCurUser(user: User) {
        UserSessionManager.updateCurUser(user)
    }

    /**
     * Only uid is used and userName is ignored. An empty or "0" uid makes this call do nothing.
     */
    override fun delete(uid: String, userName: String) {
        UserSessionManager.deleteUser(uid)
    }
}
