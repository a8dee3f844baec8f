/*
 * Supplies the AnyDoor SDK with the host app's context, app type and an app-info record built from
 * AppInfo, the tracker service and device properties. AnydoorInitTask hands an instance to
 * AnyDoorManager.init; no router is offered, and extra mock cache cleanup does nothing.
 */
package com.bytedance.ultraman.init.tasks

import android.content.Context
import android.os.Build
import android.util.Log
import androidx.annotation.Keep
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.app.LaunchApplication
import com.bytedance.ultraman.applog.IBdtrackerService
import com.bytedance.ultraman.i_development.DebugSettingsApi
import com.ss.android.anywheredoor_api.constant.AppType
import com.ss.android.anywheredoor_api.depend.IAnyDoorDepend
import com.ss.android.anywheredoor_api.depend.IAnyDoorRouterDepend
import com.ss.android.anywheredoor_api.model.AnyDoorAppInfo
import java.net.URLEncoder

@Keep
class AnydoorDepend : IAnyDoorDepend {

    /**
     * May be null; device and user IDs then fall back to empty strings.
     */
    private val tracker = ServiceManager.getService(IBdtrackerService::class.java)

    override fun getRouter(): IAnyDoorRouterDepend? {
        return null
    }

    override fun getAppType(): AppType {
        return AppType.CN
    }

    override fun getContext(): Context {
        return LaunchApplication.sApplication
    }

    override fun getAppInfo(): AnyDoorAppInfo {
        AppInfo.getInstatnce().run {
            val appId = aid
            val deviceId = tracker?.deviceId ?: ""
            val appVersion = versionName
            // URL-encoded with UTF-8 so spaces and symbols in the model name are carried as text,
            // for example a space becomes +.
            val deviceName = URLEncoder.encode(Build.MODEL, "UTF-8")
            val enableBoe = ServiceManager.getService(DebugSettingsApi::class.java).enableBoe()
            val userId = tracker?.userId ?: ""
            val osVersion = Build.VERSION.RELEASE
            Log.d("rock", "$appId $deviceId $appVersion $deviceName $enableBoe $userId $osVersion")
            // The constructor order differs from the locals: userId comes before deviceId, and an
            // empty string fills the slot between osVersion and enableBoe.
            return AnyDoorAppInfo(appId, userId, deviceId, appVersion, deviceName, osVersion, "", enableBoe)
        }
    }

    override fun cleanExtraMockCacheIfNeed() {
        // DO nothing
    }
}
