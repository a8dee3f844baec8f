/*
 * Implements ITimeLimitService around one lazily created TimeLimitManager, which serves as the
 * lifecycle callbacks that track app use time. Reset, date update, lock handling and the next-day
 * countdown all act on that same instance, while the rest-time string reads TimeLimitManager's
 * shared lastTickSeconds instead. The service also shows the arithmetic verification dialog with
 * the module's mask styling, and adds a ServerTimeInterceptor to Retrofit's interceptors.
 */
package com.bytedance.ultraman.m_settings.services

import android.app.Application
import android.app.Dialog
import android.content.Context
import androidx.annotation.Keep
import com.bytedance.ttnet.utils.RetrofitInterceptors
import com.bytedance.ultraman.common_feed.utils.DurationFormatter
import com.bytedance.ultraman.i_settings.services.ITimeLimitService
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.widget.ArithmeticDialog
import com.bytedance.ultraman.m_settings.servertime.ServerTimeInterceptor
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.m_settings.support.TimeLimitManager
import com.bytedance.ultraman.m_settings.support.TimeLimitManager2
import com.google.android.material.bottomsheet.BottomSheetDialog

@Keep
class TimeLimitService : ITimeLimitService {
    /**
     * Created on first use. appUseTimeObserver returns this same object, so unregistering removes
     * the instance that reset, date updates and the countdown act on.
     */
    private val appUseTimeManager by lazy {
        TimeLimitManager()
    }
    override fun appUseTimeObserver(): Application.ActivityLifecycleCallbacks {
        return appUseTimeManager
    }

    override fun getRestTimeString(): String =
        DurationFormatter.formatTime(
            TimeLimitManager.lastTickSeconds
        )

    override fun resetTimeLimit() {
        appUseTimeManager.resetTimeLimit()
    }

    override fun registerAppUseTimeObserver(application: Application) {
        // TimeLimitManager2 registers appUseTimeObserver() (this service's manager, through the
        // proxy), the same callbacks unRegisterAppUseTimeObserver removes.
        TimeLimitManager2.init(application)
    }

    override fun unRegisterAppUseTimeObserver(application: Application) {
        application.unregisterActivityLifecycleCallbacks(appUseTimeObserver())
    }

    /**
     * The cast holds because appUseTimeObserver returns the lazily created TimeLimitManager.
     */
    override fun updateDate() {
        (appUseTimeObserver() as TimeLimitManager).updateToday()
    }

    override fun handleShouldLock() {
        (appUseTimeObserver() as TimeLimitManager).handleShouldLock2(false)
    }

    override fun showArithmeticVerifyDialog(context: Context, title: String, onCloseCallback: (Dialog, Boolean) -> Unit, onVerifySuccess: (Dialog) -> Unit): Dialog {
        val dialog: Dialog = ArithmeticDialog(context, title, onCloseCallback, onVerifySuccess)
        dialog.show()
        //给弹窗添加蒙版
        if (dialog is BottomSheetDialog) {
            //需要紧贴底部的情况
            DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
        } else {
            // Dialogs that are not bottom sheets are styled with no mask position.
            DialogStyler.applyStyle(dialog, null)
        }
        return dialog
    }

    override fun addServerTimeInterceptor() {
        RetrofitInterceptors.addInterceptor(ServerTimeInterceptor())
    }

    override fun setServerTimeAndStartTicker(today: String, sec: Int) {
        appUseTimeManager.startNextDayCountdown(today, sec)
    }

}
