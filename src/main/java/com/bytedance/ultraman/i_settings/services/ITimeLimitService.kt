/*
 * Declares the app-usage time-limit service: an Activity lifecycle observer registered on the
 * Application, a server-time interceptor, a ticker started from the server's date and time, the
 * remaining-time text, and lock, reset and date updates.
 */
package com.bytedance.ultraman.i_settings.services

import android.app.Application
import android.app.Dialog
import android.content.Context
import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.IService

@Keep
interface ITimeLimitService : IService {

    fun addServerTimeInterceptor()

    fun registerAppUseTimeObserver(application: Application)

    fun unRegisterAppUseTimeObserver(application: Application)

    fun appUseTimeObserver(): Application.ActivityLifecycleCallbacks

    fun getRestTimeString(): String

    fun handleShouldLock()

    fun updateDate()

    fun resetTimeLimit()

    fun setServerTimeAndStartTicker(today: String, time: Int)

    /**
     * Returns the dialog it shows; onCloseCallback receives that dialog and an isCloseMax flag,
     * and onVerifySuccess receives the dialog.
     */
    fun showArithmeticVerifyDialog(context: Context, title: String, onCloseCallback: (dialog: Dialog, isCloseMax: Boolean) -> Unit, onVerifySuccess: (dialog: Dialog) -> Unit): Dialog
}
