/*
 * Declares opening a schema with extra params from a given platform, and closing a container; both
 * report whether the host handled the request.
 */
package com.bytedance.ies.xbridge.base.runtime.depend

import android.content.Context
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.model.context.ContextHolder

/** The host's page opening and closing, used by x.open and x.close. */
interface IHostRouterDepend {
    fun openSchema(
        contextHolder: ContextHolder?,
        schema: String,
        extraParams: Map<String, Any>,
        platformType: BridgeType,
        context: Context?
    ): Boolean

    /**
     * Defaults: no container id, and closeAll false.
     */
    fun closeView(contextHolder: ContextHolder?, type: BridgeType, containerID: String? = null, closeAll: Boolean = false): Boolean
}
