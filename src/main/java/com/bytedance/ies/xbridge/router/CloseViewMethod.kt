/*
 * Handles a closeView bridge call. It finds a router depend and asks it to close the view named by
 * the parameters' container ID, with or without animation. It then reports success to the
 * callback, even when no depend was found.
 */
package com.bytedance.ies.xbridge.router

import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostRouterDepend
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.router.base.AbstractCloseViewMethod
import com.bytedance.ies.xbridge.router.params.CloseViewParams

/**
 * @desc: closeView
 */
class CloseViewMethod : AbstractCloseViewMethod() {

    // Prefers the depend provided by the container, falls back to the global one.
    private fun findHostRouterDepend(): IHostRouterDepend? {
        var hostRouterDepend: IHostRouterDepend? = null
        hostRouterDepend = provideContext(HostDepends::class.java)?.hostRouterDepend

        if (hostRouterDepend == null) {
            hostRouterDepend = HostDepends.getInstance()?.hostRouterDepend
        }
        return hostRouterDepend
    }

    override fun execute(params: CloseViewParams, callback: AbstractCloseViewMethod.CloseViewCallback, type: BridgeType) {
        // May be null when the caller sent no ID or an empty one; it is passed on unchanged.
        val containerID = params.containerId
        val animated = params.animated

        val hostRouterDepend = findHostRouterDepend()

        // When neither lookup returns a depend, the ?. call skips closing, yet the success
        // callback below still runs.
        hostRouterDepend?.closeView(getBridgeContext(), type, containerID, animated)
        callback.onSuccess(BridgeResult())
    }
}
