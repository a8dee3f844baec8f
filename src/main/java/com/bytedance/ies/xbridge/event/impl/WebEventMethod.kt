/*
 * Subscribes the current container to a named event in EventCenter and asks EventCenter to
 * unregister the container when the method is released. The subscriber carries the container id
 * from the Identifiable dependency, the caller's timestamp, the XBridge listener and the WebView.
 * Success is reported as soon as subscribe returns.
 */
package com.bytedance.ies.xbridge.event.impl

import com.bytedance.ies.web.view.WebViewHolder
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.contract.Identifiable
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.event.EventSubscriber
import com.bytedance.ies.xbridge.event.base.BaseWebEventMethod
import com.bytedance.ies.xbridge.event.params.TimedEventParams
import com.bytedance.ies.xbridge.model.results.BridgeResult

class WebEventMethod : BaseWebEventMethod() {

    override fun execute(
        params: TimedEventParams,
        callback: WebEventCallback,
        type: BridgeType
    ) {
        val bridgeUrl = containerUrl
        val eventName = params.eventName
        val subscribeTimeStamp = params.timestamp
        val eventSubscriber =
            EventSubscriber(
                containerId = bridgeUrl,
                timestamp = subscribeTimeStamp,
                callback = getDependency(XBridge.Listener::class.java),
                webView = getDependency(WebViewHolder::class.java)?.webView
            )
        EventCenter.subscribe(eventSubscriber, eventName)
        callback.onSuccess(BridgeResult())
    }

    override fun release() {
        super.release()
        // Runs after the base release; with no Identifiable dependency, the id passed is an empty
        // string.
        EventCenter.unregisterContainer(containerUrl)
    }

    private val containerUrl: String
        get() {
            return containerInfo?.id ?: ""
        }

    private val containerInfo: Identifiable?
        get() {
            return getDependency(Identifiable::class.java)
        }

}
