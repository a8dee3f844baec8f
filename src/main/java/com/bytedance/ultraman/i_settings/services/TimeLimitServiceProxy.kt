/*
 * Gives callers one static entry to the time-limit service by forwarding each ITimeLimitService
 * method, with its arguments and result unchanged, to the implementation ServiceManager returns.
 * The lookup runs once, when the object first initializes; since delegate is declared non-null, a
 * null result throws then, not on later calls.
 */
package com.bytedance.ultraman.i_settings.services

import android.app.Application
import android.app.Dialog
import android.content.Context
import com.bytedance.news.common.service.manager.ServiceManager

object TimeLimitServiceProxy : ITimeLimitService {

    private val delegate: ITimeLimitService =
        ServiceManager.getService(ITimeLimitService::class.java)

    override fun addServerTimeInterceptor() {
        delegate.addServerTimeInterceptor()
    }

    override fun registerAppUseTimeObserver(application: Application) {
        delegate.registerAppUseTimeObserver(application)
    }

    override fun unRegisterAppUseTimeObserver(application: Application) {
        delegate.unRegisterAppUseTimeObserver(application)
    }

    override fun appUseTimeObserver() = delegate.appUseTimeObserver()

    override fun getRestTimeString() = delegate.getRestTimeString()

    override fun handleShouldLock() = delegate.handleShouldLock()

    override fun updateDate() = delegate.updateDate()

    override fun resetTimeLimit() = delegate.resetTimeLimit()

    override fun setServerTimeAndStartTicker(today: String, time: Int) = delegate.setServerTimeAndStartTicker(today, time)

    /**
     * The callbacks are passed through as they are, so they run whenever and wherever the
     * implementation invokes them.
     */
    override fun showArithmeticVerifyDialog(context: Context, title: String, onCloseCallback: (dialog: Dialog, isCloseMax: Boolean) -> Unit, onVerifySuccess: (dialog: Dialog) -> Unit) = delegate.showArithmeticVerifyDialog(context, title, onCloseCallback, onVerifySuccess)

}
