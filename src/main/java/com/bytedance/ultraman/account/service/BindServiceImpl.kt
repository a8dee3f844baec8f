/*
 * A bind service that performs no binding. isDouyinBind always returns false, and bindMobile
 * returns without ever calling its callback.
 */
package com.bytedance.ultraman.account.service

import android.app.Activity
import android.os.Bundle
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.mivezo.account.api.IBindService

class BindServiceImpl: IBindService {
    override fun isDouyinBind(): Boolean {
        return false
    }

    override fun bindMobile(activity: Activity, source: String, config: Bundle?, callback: IAccountService.ResultCallback) {

    }
}
