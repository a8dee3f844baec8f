/*
 * Opens BaseLoginActivity and later delivers one result to the caller that asked for it.
 * showLoginAndRegisterView stores the caller's params. returnResult calls their callback once and
 * then clears them, so a second result, or a result with no pending request, is dropped. Logout is
 * passed on to LogoutManager.
 */
package com.bytedance.ultraman.account.service

import android.app.Activity
import android.content.Intent
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.mivezo.account.api.ILoginService
import com.bytedance.ultraman.account.business.common.BaseLoginActivity
import com.bytedance.ultraman.account.business.logout.LogoutManager

class LoginServiceImpl : ILoginService {
    /**
     * Only one request is held at a time. A newer call replaces it, and the older caller's
     * callback then never fires.
     */
    private var pendingParam: IAccountService.LoginParams? = null

    override fun openPrivacyPolicy(activity: Activity) {
    }

    override fun showLoginAndRegisterView(param: IAccountService.LoginParams) {
        val activity = param.activity
        // Without an activity, nothing starts and the params are not stored.
        activity?.let {
            val intent = Intent(it, BaseLoginActivity::class.java)
            pendingParam = param

            param.bundle?.let { bundle -> intent.putExtras(bundle) }

            // The params stay stored even if the activity is finishing and no screen opens.
            if (!it.isFinishing) it.startActivity(intent)
        }
    }

    override fun logout(concreteFrom: String, source: String) {
        LogoutManager.logout(concreteFrom, source)
    }

    override fun getLoginMobEnterFrom(): String = ""

    override fun getLoginMobEnterMethod(): String = ""

    override fun returnResult(src: Int, subSrc: Int, data: Any?) {
        // If the callback is null, pendingParam is not cleared, so it stays until a later request
        // replaces it.
        if (pendingParam == null || pendingParam?.callback == null) return

        pendingParam?.let { it.callback?.onResult(src, subSrc, data) }
        pendingParam = null
    }
}
