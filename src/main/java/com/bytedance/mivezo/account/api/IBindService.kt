/*
 * Binding contract; bindMobile takes an IAccountService.ResultCallback for its result, and
 * isDouyinBind returns a flag.
 */
package com.bytedance.mivezo.account.api

import android.app.Activity
import android.os.Bundle
import androidx.annotation.Keep

@Keep
interface IBindService {
  fun bindMobile(activity: Activity, enterMethod: String, bundle: Bundle?, result: IAccountService.ResultCallback)

  fun isDouyinBind(): Boolean
}
