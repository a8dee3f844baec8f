/*
 * Answers the "getAppInfo" bridge call by building one JSON object of app, device and network
 * details and returning it as {"code": 1, "data": ...}. Values are layered in order (caller
 * params, then the tracker's common parameters, then fixed keys), so a later put with the same key
 * replaces an earlier one.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.content.Context
import android.telephony.TelephonyManager
import com.bytedance.common.utility.Logger
import com.bytedance.common.utility.NetworkUtils
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler.BridgeAccessLevel
import com.bytedance.news.common.service.manager.ServiceManager
import com.bytedance.ultraman.app.AppContextHolder
import com.bytedance.ultraman.app.AppInfo
import com.bytedance.ultraman.applog.IBdtrackerService
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class GetAppInfoBridge : BridgeHandler {
    /**
     * isEnabled reports this value, and nothing in the class assigns it, so it stays false.
     */
    private var enabled: Boolean = false
    private val accessType: BridgeAccessLevel = BridgeAccessLevel.PROTECT
    private val methodName: String = "getAppInfo"


    override val accessLevel: BridgeAccessLevel get() {
        return accessType
    }

    override val name: String get() {
        return methodName
    }

    override val isEnabled: Boolean get() {
        return enabled
    }


    override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
        Logger.i("xbridge_log", "calling $name, $params")
        val appInfo = JSONObject()

        // May be null; every use below goes through ?., so without the service the common map
        // stays empty and the id fields become "".
        val bdt = ServiceManager.getService(IBdtrackerService::class.java)

        if (params.length() > 0) {
            for (key in params.keys()) {
                try {
                    // A failing put is logged and the loop moves on to the next key.
                    appInfo.put(key, params[key])
                } catch (e: JSONException) {
                    Logger.e("GetAppInfoModule", "error", e)
                }

            }
        }
        var map = HashMap<String, String>()
        // Filled in place; its entries then overwrite any caller param of the same name.
        bdt?.putCommonParams(map, true)

        for (key in map) {
            appInfo.put(key.key, key.value)
        }
        // Written after both copies above, so these fixed keys always win: a caller sending
        // "device_id": "x" gets the tracker's id back, or "" without a tracker.
        appInfo.put("device_id", bdt?.getDeviceId() ?: "")
        appInfo.put("user_id", bdt?.getUserId() ?: "")
        appInfo.put("channel", AppInfo.getInstatnce().getChannel())
        appInfo.put("appVersion", AppInfo.getInstatnce().getSSVersionName())
        appInfo.put("appVersonCode", AppInfo.getInstatnce().getSSVersionCode())
        appInfo.put("versionCode", AppInfo.getInstatnce().getSSVersionCode())
        appInfo.put("netType", NetworkUtils.getNetworkType(AppContextHolder.getContext()))
        appInfo.put("aid", AppInfo.getInstatnce().getAid())
        appInfo.put("access_token", "")
        appInfo.put("x_tt_version", "")
        appInfo.put("platform_type", "ky")
        appInfo.put("device_platform", "android")
        appInfo.put("os", "Android")
        appInfo.put("os_version", android.os.Build.VERSION.RELEASE)
        appInfo.put("device_model", android.os.Build.MODEL)
        appInfo.put("device_type", android.os.Build.MODEL)
        appInfo.put("install_id", bdt?.getInstallId() ?: "")
        appInfo.put("open_udid", bdt?.getOpenUdid() ?: "")
        appInfo.put("innerAppName", AppInfo.getInstatnce().getAppName())
        appInfo.put("appName", AppInfo.getInstatnce().getAppName())
        // as? yields null when the service is absent or of another type, and carrier then falls
        // back to "".
        val tm = AppContextHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        appInfo.put("carrier",  tm?.networkOperatorName ?: "" )
        var response = JSONObject()
        response.put("code", 1)
        response.put("data",appInfo)
        callback.onResult(response)
        Logger.i("xbridge_log", "appInfo $appInfo")

    }

    override fun release() {
    }

}
