/*
 * Account module contract with accessors for the login, user and binding sub-services plus init
 * status. LoginParamsBuilder collects showLogin's arguments, and build() turns them into
 * LoginParams for ILoginService.showLoginAndRegisterView. Along the way it folds entry source,
 * entry method, animation type and the back-button flag into the params Bundle.
 */
package com.bytedance.mivezo.account.api

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.IService

/**
 * 账号功能模块
 */
@Keep
interface IAccountService : IService {

  interface ResultCallback {
    fun onResult(requestCode: Int, resultCode: Int, data: Any?)
  }

  /**
   * Has no back-button or animation fields; those travel only as bundle keys.
   */
  class LoginParams {
    var activity: Activity? = null
    var enterFrom: String? = null
    var enterMethod: String? = null
    var bundle: Bundle? = null
    var callback: ResultCallback? = null
  }

  class LoginParamsBuilder {

    private var activity: Activity? = null

    private var enterFrom: String? = null

    private var enterMethod: String? = null

    private var showBackButton = true

    /**
     * Null means unset, so no transition_anim_type key is written.
     */
    private var transitionAnimType: Int? = null

    private var bundle: Bundle? = null

    private var callback: ResultCallback? = null

    fun activity(activity: Activity) = apply { this.activity = activity }

    fun enterFrom(enterFrom: String?) = apply { this.enterFrom = enterFrom }

    fun enterMethod(enterMethod: String?) = apply { this.enterMethod = enterMethod }

    fun showBackButton(showBackButton: Boolean) = apply { this.showBackButton = showBackButton }

    fun transitionAnimType(transitionAnimType: Int) = apply { this.transitionAnimType = transitionAnimType }

    fun bundle(bundle: Bundle?) = apply { this.bundle = bundle }

    fun callback(callback: ResultCallback?) = apply { this.callback = callback }

    fun build() = buildParams(this)

    private fun buildParams(builder: LoginParamsBuilder): LoginParams {
      val params = LoginParams()

      with(params) {
        activity = builder.activity

        enterFrom = builder.enterFrom
        enterMethod = builder.enterMethod

        // A caller-supplied Bundle is kept as the same instance and written into directly; a null
        // one is replaced, so the bundle?. calls below always run.
        bundle = builder.bundle ?: Bundle()

        callback = builder.callback

        // Keys are skipped for null or empty strings; for example, enterFrom "" leaves no
        // enter_from key while params.enterFrom stays "".
        if (!TextUtils.isEmpty(enterFrom)) {
          bundle?.putString("enter_from", enterFrom)
        }
        if (!TextUtils.isEmpty(enterMethod)) {
          bundle?.putString("enter_method", enterMethod)
        }
        builder.transitionAnimType?.let {
          bundle?.putInt("transition_anim_type", it)
        }
        // Always written, and true unless showBackButton(false) was called.
        bundle?.putBoolean("show_back_button", builder.showBackButton)
      }

      return params

    }
  }

  /**
   * 登录方法
   */
  fun loginService(): ILoginService

  /**
   * 用户相关
   */
  fun userService(): IAccountUserService

  /**
   * 绑定相关
   */
  fun bindService(): IBindService

  /**
   * 是否初始化完成
   */
  fun hasInitialized(): Boolean

  /**
   * 尝试初始化
   */
  fun tryInit()
}
