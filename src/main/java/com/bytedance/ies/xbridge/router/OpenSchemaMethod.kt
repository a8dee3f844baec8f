/*
 * Handles an openSchema bridge call. It needs an Android Context from the container, asks the
 * router depend to open the schema with a useSysBrowser flag, and can close the current view
 * afterwards. The depend is looked up again for each of the two calls. A missing depend skips that
 * step without error; only a missing Context returns an error.
 */
package com.bytedance.ies.xbridge.router

import android.content.Context
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.base.runtime.depend.HostDepends
import com.bytedance.ies.xbridge.base.runtime.depend.IHostRouterDepend
import com.bytedance.ies.xbridge.model.results.BridgeResult
import com.bytedance.ies.xbridge.router.base.AbstractOpenSchemaMethod
import com.bytedance.ies.xbridge.router.params.OpenSchemaParams

/**
 * The implementation of openSchema based on host's IHostRouterDepend
 */
class OpenSchemaMethod : AbstractOpenSchemaMethod() {

    // Prefers the depend provided by the container, falls back to the global one.
    private fun findHostRouterDepend(): IHostRouterDepend? {
        var hostRouterDepend: IHostRouterDepend? = null
        hostRouterDepend = provideContext(HostDepends::class.java)?.hostRouterDepend

        if (hostRouterDepend == null) {
            hostRouterDepend = HostDepends.getInstance()?.hostRouterDepend
        }
        return hostRouterDepend
    }

    override fun execute(params: OpenSchemaParams, callback: AbstractOpenSchemaMethod.OpenSchemaCallback, type: BridgeType) {
        val schema = params.schema
        val shouldClose = params.shouldClose
        val useSysBrowser = params.useSysBrowser

        val context = provideContext(Context::class.java)
        // This check runs before any routing, so a missing Context ends the call with code 0 and
        // nothing is opened or closed.
        if (context == null) {
            callback.onError(0, "Context not provided in host")
            return
        }

        // The flag reaches the depend as a map entry, e.g. {useSysBrowser=true}.
        val parameters: Map<String, Any> = mapOf("useSysBrowser" to useSysBrowser)

        findHostRouterDepend()?.openSchema(getBridgeContext(), schema, parameters, type, context)

        if (shouldClose) {
            // Closing happens after openSchema returns and uses the two-argument closeView, with
            // no container ID or animated flag.
            findHostRouterDepend()?.closeView(getBridgeContext(), type)
        }

        callback.onSuccess(BridgeResult())
    }
}
