/*
 * Entry point of the account module. It reports that it is always initialized and hands out the
 * login, bind and user services. Each service is created lazily on its first request, and the same
 * instance is returned after that.
 */
package com.bytedance.ultraman.account.service

import androidx.annotation.Keep
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.mivezo.account.api.IAccountUserService
import com.bytedance.mivezo.account.api.IBindService
import com.bytedance.mivezo.account.api.ILoginService

@Keep
class AccountService : IAccountService {

    private val loginService by lazy { LoginServiceImpl() }
    private val bindService by lazy { BindServiceImpl() }
    private val userService by lazy { AccountUserServiceImpl() }

    override fun hasInitialized(): Boolean = true

    /**
     * There is nothing to set up, which matches hasInitialized always returning true.
     */
    override fun tryInit() {

    }

    override fun loginService(): ILoginService {
        return loginService
    }

    override fun bindService(): IBindService {
        return bindService
    }

    override fun userService(): IAccountUserService {
        return userService
    }
}
