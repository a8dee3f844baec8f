/*
 * Answers an "appInfo" bridge request with one JSON object that describes the app, the device and
 * the tracking identifiers. The caller's own params are copied in first, then the tracker
 * service's common params, then fixed keys such as device_id, channel, os_version and carrier. A
 * later put of the same key replaces the earlier value. When the tracker service is absent, every
 * identifier it would supply falls back to an empty string. The finished object goes under "data"
 * next to "code" 1 and is passed to bridgeCallback.a.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ies.bullet.kit.bridge.k
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.applog.IBdtrackerService
import com.ss.android.ugc.aweme.utils.StatusBarUtils
import org.json.JSONException
import org.json.JSONObject

class AppInfoModule : k {
    private val accessLevel: k.a_2 = k.a_2.PROTECT
    private val enabled = false
    private val methodName: String = "appInfo"

    override fun b(): k.a_2 = accessLevel
    override fun e(): String = methodName
    override fun c(): Boolean = enabled

    override fun a() {

    }

    override fun a(params: JSONObject, bridgeCallback: k.c_2) {
        Logger.i("jdoe", "calling $methodName, $params")
        val result = JSONObject()
        // The lookup result is nullable, so every later use goes through ?. with an empty-string
        // fallback, and putCommonParams is skipped entirely when it is null.
        val bdTrackerService = com.bytedance.news.common.service.manager.d_2.a(IBdtrackerService::class.java)
        // Echoes each request key back unchanged; if a put throws JSONException, that key is
        // logged and skipped so the remaining keys are still copied.
        if (params.length() > 0) {
            val keys = params.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                try {
                    result.put(key, params.get(key))
                } catch (e: JSONException) {
                    Logger.e("GetAppInfoModule", "error", e)
                }

            }
        }

        // putCommonParams fills this map in place, and its entries are written after the echoed
        // params, so where a key matches one the caller sent, the tracker's value wins.
        val extraMap = HashMap<String, String>()
        bdTrackerService?.putCommonParams(extraMap, true)
        for ((key, value) in extraMap.entries) {
            result.put(key, value)
        }

        var deviceId = bdTrackerService?.getDeviceId() ?: ""

        // Every key from here on is written last, so it overwrites any same-named key from the
        // request or from the common params.
        result.put("device_id", deviceId)
        var userId = bdTrackerService?.getUserId() ?: ""
        result.put("user_id", userId)

        result.put("channel", AppInfo.getInstatnce().channel)
        result.put("appVersion", AppInfo.getInstatnce().ssVersionName)
        // appVersonCode and versionCode both carry ssVersionCode, so either spelling reads the
        // same number.
        result.put("appVersonCode", AppInfo.getInstatnce().ssVersionCode)
        result.put("versionCode", AppInfo.getInstatnce().ssVersionCode)
        result.put("statusBarHeight", StatusBarUtils.getStatusBarHeight())
        result.put("netType", NetworkUtils.getNetworkAccessType(AppContextHolder.getContext()))
        result.put("aid",AppInfo.getInstatnce().aid)
        result.put("access_token", "")
        result.put("x_tt_version","")
        result.put("platform_type","ky")
        result.put("device_platform","android")
        result.put("os","Android")
        result.put("os_version", Build.VERSION.RELEASE)
        result.put("device_model", Build.MODEL)
        result.put("device_type", Build.MODEL)
        var installId = bdTrackerService?.getInstallId() ?: ""
        result.put("install_id", installId)
        var openUdid = bdTrackerService?.openUdid ?: ""
        result.put("open_udid", openUdid)
        result.put("innerAppName", AppInfo.getInstatnce().appName)
        result.put("appName", AppInfo.getInstatnce().appName)

        var carrier = ""
        // The as? cast yields null when no telephony service is returned, which leaves carrier
        // empty; a null operator name also maps to an empty string.
        val tm = AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        if (tm != null) {
            carrier = tm.networkOperatorName ?: ""
        }
        result.put("carrier", carrier)
        val sendInfo = JSONObject().apply {
            put("code", 1)
            put("data", result)
        }
        bridgeCallback.a(sendInfo)
        Logger.i("jdoe", "get appInfo $result")
    }
}
