/*
 * Handles the "open" bridge call by handing the "url" param to SmartRouter with the resolved
 * Context, which opens that route. Without a Context or a non-empty url nothing happens, and the
 * callback is never invoked.
 */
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
        var context = providerFactory.resolve(Context::class.java)
        if(context!=null)
        {
            // optString returns "" for a missing key, which the empty check below then rejects.
            val url = params.optString("url")

            if (TextUtils.isEmpty(url)) {
                return
            }
            // The route opens from whatever Context the container resolved, not only from an
            // Activity.
            SmartRouter.buildRoute(context, url).open()
        }
    }

    override fun release() {
    }


}
