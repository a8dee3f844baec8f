/*
 * Sets up the account stack: initializes the account SDK, adds its token interceptor to the shared
 * Retrofit factory, starts the token manager, registers AccountService, and has the profile
 * service query the user. That query runs at once when device and install IDs already exist, and
 * again on each data event the tracker reports.
 */
package com.bytedance.ultraman.init.tasks

import com.bytedance.lego.init.task.InitTask
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.mivezo.account.api.IAccountService
import com.bytedance.ultraman.account.service.AccountService
import com.bytedance.ultraman.app.LaunchApplication
import com.bytedance.mivezo.applog.AppLogListener
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.mivezo.i_profile.IProfileService
import com.bytedance.ultraman.ky.retrofit.RetrofitServiceFactory
import com.bytedance.ultraman.log.ALog
import com.bytedance.ultraman.utils.ViewUtils
import com.ss.android.account.AccountSdk
import com.ss.android.account.token.AccountTokenInterceptor
import com.ss.android.token.TokenConfig
import com.ss.android.token.TokenManager

class InitAccountTask : InitTask() {

    /**
     * Obtained through ViewUtils.createLazy; the nullable types and safe calls below turn each
     * step into a no-op when a service is absent.
     */
    private val profileService: IProfileService? by ViewUtils.createLazy {
        ServiceManager.getService(IProfileService::class.java)
    }

    private val bdtrackerService: IBdtrackerService? by ViewUtils.createLazy { ServiceManager.getService(IBdtrackerService::class.java) }

    override fun run() {
        ALog.d2("InitTask", "InitAccountTask start")
        AccountSdk.init(AppSdkConfig())
        RetrofitServiceFactory
            .addInterceptor(AccountTokenInterceptor())
        // The switch provider always answers false.
        AccountSdk.setSwitchProvider { false }
        // The update interval is 1000L * 600L = 600,000 ms, that is 10 minutes, and token handling
        // is limited to the two listed hosts.
        TokenManager.init(
            LaunchApplication.sApplication, TokenConfig().setUpdateInterval(1000L * 600L)
                .setEnabled(true)
                .setHostList(listOf(
                    "host-one.example",
                    "host-two.example"
                ))
        )

        (ServiceManager.registerService(IAccountService::class.java, AccountService()))

        bdtrackerService?.registerDataListener(object : AppLogListener {
            override fun onEvent2(eventName: String?, eventValue: String?) {
                profileService?.queryUser()
            }
        })

        // Handles IDs that already exist now; the listener above handles later data events.
        if (bdtrackerService?.hasDidAndIId() == true) {
            profileService?.queryUser()
        }
        ALog.d2("InitTask", "InitAccountTask end")
    }
}
