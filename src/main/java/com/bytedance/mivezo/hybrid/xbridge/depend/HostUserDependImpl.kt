/*
 * Answers bridge user queries from the account service: the getters share one logged-in check
 * through user(), and login and logout map the account service's outcome onto the bridge
 * callbacks.
 */
package com.bytedance.mivezo.hybrid.xbridge.depend

import android.app.Activity
import android.os.Bundle
import com.bytedance.ies.xbridge.base.runtime.depend.IHostUserDepend
import com.bytedance.mivezo.account.api.AccountProxyService
import com.bytedance.ultraman.basemodel.User

/**
 * The signed-in user from the account service (empty values while no one is logged in); login
 * runs the app's login screens and logout the account service's logout, each answering its
 * callback.
 */
class HostUserDependImpl : IHostUserDepend {
  /**
   * Gives null unless isLogin() is true, so getCurUser() is read only for a logged-in session.
   */
  private fun user(): User? = AccountProxyService.userService().takeIf { it.isLogin() }?.getCurUser()

  override fun getAvatarURL(): String {
    // Takes the first medium-avatar URL; an empty or missing list yields an empty string.
    return user()?.avatarMedium?.urlList?.firstOrNull() ?: ""
  }

  override fun getBoundPhone(): String {
    return user()?.bindPhone ?: ""
  }

  override fun getNickname(): String {
    return user()?.nickname ?: ""
  }

  override fun getSecUid(): String {
    return user()?.secUid ?: ""
  }

  override fun getUniqueID(): String {
    // A null or empty uniqueId falls back to shortId: uniqueId "" with shortId "123" gives "123".
    return user()?.let { if (it.uniqueId.isNullOrEmpty()) it.shortId else it.uniqueId } ?: ""
  }

  override fun getUserId(): String {
    return user()?.uid ?: ""
  }

  override fun hasLogin(): Boolean {
    return AccountProxyService.userService().isLogin()
  }

  override fun login(
    activity: Activity,
    loginStatusCallback: IHostUserDepend.LoginStatusCallback,
    params: MutableMap<String, String>?
    ) {
    AccountProxyService.showLogin(activity, "hybrid", "x.login", null, object : AccountProxyService.LoginCallback {
      // Any onLoginResult call counts as a failure, whatever the bundle holds.
      override fun onLoginResult(bundle: Bundle?) = loginStatusCallback.onFail()
      override fun onLoginSuccess() = loginStatusCallback.onSuccess()
    })
  }

  override fun logout(
    activity: Activity,
    logoutStatusCallback: IHostUserDepend.LogoutStatusCallback,
    params: MutableMap<String, String>?
    ) {
    AccountProxyService.loginService().logout("hybrid", "user_logout")
    // The outcome comes from re-reading the login state right after logout() returns.
    if (hasLogin()) logoutStatusCallback.onFail() else logoutStatusCallback.onSuccess()
  }

}
