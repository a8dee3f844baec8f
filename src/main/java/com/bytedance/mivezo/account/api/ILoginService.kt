package com.bytedance.mivezo.account.api

import android.app.Activity
import androidx.annotation.Keep

/**
 * 登录功能模块
 */
@Keep
interface ILoginService {

  /**
   * 显示登录注册页
   */
  fun showLoginAndRegisterView(params: IAccountService.LoginParams)

  /**
   * 登出
   */
  fun logout(enterFrom: String, enterMethod: String)

  /**
   * 登录返回结果
   */
  fun returnResult(requestCode : Int, resultCode : Int , data : Any?)

  /**
   * 获取登录注册流程的来源
   */
  fun getLoginMobEnterFrom(): String?

  /**
   * 获取登录注册方式
   */
  fun getLoginMobEnterMethod(): String?

  fun openPrivacyPolicy(activity: Activity)

}
