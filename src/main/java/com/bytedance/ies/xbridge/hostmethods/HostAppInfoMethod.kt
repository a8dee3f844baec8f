/*
 * Android bridge handlers that answer a web page's requests for host app info and for host setting
 * values, plus the request and result models for the settings call. Each handler reads the host's
 * context depend, preferring one registered on the bridge over the global one. If that depend is
 * missing, the handler reports an error instead of a result. The settings call filters the
 * requested keys, asks the host for their values and returns them as a map keyed by setting name.
 */
package com.bytedance.ies.xbridge.hostmethods

import android.content.Context
import android.os.Build
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostContextDepend
import com.bytedance.ies.xbridge.base.runtime.depend.IHostLogDepend
import com.bytedance.ies.xbridge.g.a.AppInfoMethodBase
import com.bytedance.ies.xbridge.hostmodels.AppInfoResult
import com.bytedance.ies.xbridge.model.params.AppInfoParams

class HostAppInfoMethod : AppInfoMethodBase() {

    /**
     * Looks up the platform's status bar height resource by name and returns its size in pixels.
     */
    private fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier(
            "status_bar_height", "dimen", "android"
        )
        return context.resources.getDimensionPixelSize(resourceId)
    }

    // Divides by the display density and rounds to the nearest integer.
    private fun dpToPx(dp: Double, context: Context): Int {
        val density = context.resources.displayMetrics.density
        // The pixel height becomes a dp value, e.g. 75 px at density 3.0 gives 25 + 0.5 = 25.5,
        // which toInt truncates to 25.
        return (dp / density + 0.5).toInt()
    }

    // Prefers the depends registered on this bridge, then the global ones.
    private val hostContextDepend: IHostContextDepend?
        get() = getDependency(HostDepends::class.java)?.hostContextDepend ?: HostDepends.getInstance()?.hostContextDepend

    private val hostLogDepend: IHostLogDepend?
        get() = getDependency(HostDepends::class.java)?.hostLogDepend ?: HostDepends.getInstance()?.hostLogDepend


    /**
     * SUPPORTED_64_BIT_ABIS only exists from API 21, so older devices always report false here.
     */
    private fun is32BitOnly(): Boolean {
        return Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_64_BIT_ABIS.isEmpty()
    }

    override fun handle(
        params: AppInfoParams,
        callback: Callback2,
        type: BridgeType
    ) {
        // Reads the getter once into a local, so the null check and all later uses see the same
        // depend.
        val hostContextDepend = hostContextDepend
        if (hostContextDepend == null) {
            callback.onError(0, "hostContextDepend depend is null")
            return
        }

        val ret = AppInfoResult().apply {
            hostContextDepend?.let { context ->
                appId = context.appId.toString()
                appName = context.appName
                appId = hostContextDepend.appId.toString()
                appName = hostContextDepend.appName
                versionName = hostContextDepend.versionName
                channel = hostContextDepend.channel
                language = hostContextDepend.language
                isTeenMode = hostContextDepend.isTeenMode
                skinName = hostContextDepend.skinName
                osVersion = Build.VERSION.RELEASE
                osType = "android"
                deviceModel = Build.MODEL
                networkType = NetworkUtils.getNetworkType(context.applicationContext).name
                statusBarHeight = dpToPx(getStatusBarHeight(context.applicationContext) * 1.0,
                    context.applicationContext);
                // Falls back to an empty string when the host reports no carrier.
                carrier = context.currentTelcomCarrier ?: ""
            }

            // The install id comes from the log depend's common params; the map is filled by that
            // depend, and only an "iid" entry is copied.
            hostLogDepend?.let {
                val deviceInfo = HashMap<String, String>()
                it.putCommonParams(deviceInfo,true)
                if (deviceInfo.containsKey("iid")) {
                    iid = deviceInfo["iid"]
                }
            }
            // Ensures iid is never null in the result, even without a log depend or an "iid"
            // entry.
            iid = iid ?: ""
            this.is32BitOnly = is32BitOnly()
        }
        callback.onSuccess(ret)
    }
}
