package com.bytedance.ultraman.hybrid.xbridge.bridges2

import android.content.Context
import android.text.TextUtils
import com.bytedance.common.utility.Logger
import com.bytedance.ies.bullet.cache.holder.ServiceContainer
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler.BridgeAccessLevel
import com.bytedance.router.SmartRouter
import org.json.JSONObject

class OpenUrlBridge(private val providerFactory: ServiceContainer):BridgeHandler {
    private val accessType: BridgeAccessLevel = BridgeAccessLevel.PROTECT
    private val methodName: String = "open"
    private val enabled: Boolean = true

    override fun getAccessLevel(): BridgeAccessLevel {
        return accessType
    }

    override fun getMethodName(): String {
        return methodName
    }

    override fun isEnabled(): Boolean {
        return enabled
    }


    override fun handle(params: JSONObject, callback: BridgeHandler.Callback) {
        Logger.i("xbridge_log", "calling ${getMethodName()}, $params")
        var context = providerFactory?.provideInstance(Context::class.java)
        if(context!=null)
        {
            val url = params.optString("url")

            if (TextUtils.isEmpty(url)) {
                return
            }
            SmartRouter.buildRoute(context, url).open()
        }
    }

    override fun release() {
    }


}
