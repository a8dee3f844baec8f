/*
 * Shows the page-supplied text as a toast on the application context.
 */
package com.bytedance.ultraman.hybrid.xbridge.bridges2

import com.bytedance.common.utility.Logger
import com.bytedance.ies.bullet.kit.bridge.BridgeHandler
import com.bytedance.ies.dmt.ui.toast.DmtToast
import com.bytedance.ultraman.utils.ViewUtils
import org.json.JSONObject

class ToastBridge : BridgeHandler {

    override val accessLevel: BridgeHandler.BridgeAccessLevel = BridgeHandler.BridgeAccessLevel.PROTECT
    override val name: String = "toast"
    override val isSync: Boolean = true

    override fun handle(params: JSONObject, callback: BridgeHandler.BridgeCallback) {
        Logger.i("jdoe", "calling $name, $params")
        // optString returns an empty string when the key is absent, so a missing text and an empty
        // text both skip the toast.
        val text = params.optString("text")
        if (text.isNotEmpty()) {
            DmtToast.makeText(ViewUtils.appContext(), text).show()
        }
    }

    override fun release() {}
}
