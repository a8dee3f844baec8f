package com.bytedance.mivezo.hybrid.xbridge.depend

import android.app.Activity
import com.bytedance.ies.xbridge.base.runtime.depend.IHostUserDepend

/**
 * Every member throws NotImplementedError when called, so the callbacks given to login and logout
 * are never invoked.
 */
class HostUserDependImpl : IHostUserDepend {
  override fun getAvatarURL(): String {
    TODO("Not yet implemented")
  }

  override fun getBoundPhone(): String {
    TODO("Not yet implemented")
  }

  override fun getNickname(): String {
    TODO("Not yet implemented")
  }

  override fun getSecUid(): String {
    TODO("Not yet implemented")
  }

  override fun getUniqueID(): String {
    TODO("Not yet implemented")
  }

  override fun getUserId(): String {
    TODO("Not yet implemented")
  }

  override fun hasLogin(): Boolean {
    TODO("Not yet implemented")
  }

  override fun login(
    activity: Activity,
    loginStatusCallback: IHostUserDepend.LoginStatusCallback,
    params: MutableMap<String, String>?
    ) {
    TODO("Not yet implemented")
  }

  override fun logout(
    activity: Activity,
    logoutStatusCallback: IHostUserDepend.LogoutStatusCallback,
    params: MutableMap<String, String>?
    ) {
    TODO("Not yet implemented")
  }

}
