/*
 * Singleton facade that forwards every IAccountService call to the implementation fetched from
 * ServiceManager, and adds showLogin helpers. showLogin turns its arguments into LoginParams
 * through LoginParamsBuilder. It wraps the caller's LoginCallback in LoginResultBridge, so the
 * login screen's numeric ResultCallback codes become onLoginSuccess or onLoginResult calls.
 */
package com.bytedance.mivezo.account.api

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.news.common.service.manager.ServiceManager

object AccountProxyService : IAccountService {

  /**
   * Looked up once, when the object is first accessed; every override below delegates to this
   * instance.
   */
  private val delegate: IAccountService = ServiceManager.getService(IAccountService::class.java)

  override fun bindService() = delegate.bindService()

  override fun loginService() = delegate.loginService()

  override fun userService() = delegate.userService()

  override fun hasInitialized() = delegate.hasInitialized()

  override fun tryInit() = delegate.tryInit()

  class LoginResultBridge(private val callback: LoginCallback?) : IAccountService.ResultCallback {
    override fun onResult(requestCode: Int, resultCode: Int, data: Any?) {
      callback?.run {
        // 仅处理 requestCode 为 1 的结果，resultCode 为 1 视为登录成功
        if (requestCode == 1) {
          // Example: (1, 1) gives onLoginSuccess, (1, 0) gives onLoginResult(null), and (2, 1)
          // gives nothing; data is never read.
          when (resultCode) {
            1 -> onLoginSuccess()
            else -> onLoginResult(null)
          }
        }
      }
    }
  }

  @JvmOverloads
  fun showLogin(context: Context?,
                enterFrom: String,
                enterMethod: String,
                bundle: Bundle? = null,
                callback: LoginCallback? = null,
                showBackButton: Boolean = true,
                transitionAnimType: Int = 0) {
    (context as? Activity)?.let {
      delegate.loginService().showLoginAndRegisterView(IAccountService.LoginParamsBuilder()
          .activity(it)
          .enterFrom(enterFrom)
          .enterMethod(enterMethod)
          .bundle(bundle)
          .callback(LoginResultBridge(callback))
          .showBackButton(showBackButton)
          .transitionAnimType(transitionAnimType)
          .build())
    }
  }

  interface LoginCallback {

    fun onLoginResult(bundle: Bundle?) = Unit

    fun onLoginSuccess()

  }

  /**
   * Only success runs the lambda; other results fall to the no-op onLoginResult default.
   */
  class OkCallbackAdapter(private val onResultOK: () -> Unit) : LoginCallback {
    override fun onLoginSuccess() = onResultOK()
  }

  @JvmOverloads
  fun showLogin(context: Context?, enterFrom: String, enterMethod: String, bundle: Bundle? = null, onResultOK: () -> Unit) =
      showLogin(context, enterFrom, enterMethod, bundle, OkCallbackAdapter(onResultOK))
}
