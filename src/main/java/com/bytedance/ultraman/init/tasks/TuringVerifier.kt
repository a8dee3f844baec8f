/*
 * Sets up the verification library and runs a verification on request. init must run first, with
 * app identity taken from AppInfoProvider. verify then copies the tracker's current device and
 * install IDs into the library config. It builds a query, shows it over the top activity and
 * passes the result back through TuringVerifyCallback.
 */
package com.bytedance.ultraman.init.tasks

import android.content.Context
import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.BdTuringConfig
import com.bytedance.bdturing.verify.query.ChallengeQuery
import com.bytedance.bdturing.verify.query.RiskInfoQuery
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.activity.ActivityStack
import com.bytedance.ultraman.app.AppInfoProvider
import com.bytedance.ultraman.applog.IBdtrackerService
import com.ss.android.account.verify.VerifyHandler
import java.util.Locale

/**
 * 验证码逻辑
 */
class TuringVerifier : VerifyHandler {

    override fun init(context: Context): Boolean {
        // 初始化验证码
        val appInfoProvider = ServiceManager.getService<AppInfoProvider>(AppInfoProvider::class.java)
        BdTuring.getInstance().init(BdTuringConfig.Builder()
            .aid(appInfoProvider.getAid())
            .appName(appInfoProvider.getAppName())
            .versionCode(appInfoProvider.getVersionCode())
            .language(Locale.getDefault().language)
            .channel(appInfoProvider.getChannel())
            .eventCallback(TuringEventReporter)
            .region(BdTuringConfig.Region.REGION_CN)
            .build(context))
        return true
    }


    override fun verify(code: Int, riskInfo: String?, callback: VerifyHandler.Callback?) {
        val bdTracker = ServiceManager.getService<IBdtrackerService>(IBdtrackerService::class.java)
        val deviceId = bdTracker.deviceId
        val installId = bdTracker.installId
        // Skipped without error when the library has no config yet, i.e. before init.
        BdTuring.getInstance().config?.setDeviceId(deviceId)?.installId = installId
        // A non-null riskInfo takes priority; only when it is null is the numeric code used as a
        // challenge.
        val query = if (riskInfo != null)
            RiskInfoQuery(riskInfo) else ChallengeQuery(code)
        val activity = ActivityStack.getTopActivity()
        BdTuring.getInstance().verify(activity, query, TuringVerifyCallback(callback))
    }

    /**
     * Always false, so callers never see a verification as in progress.
     */
    override fun isVerifying(): Boolean {
        return false
    }
}
