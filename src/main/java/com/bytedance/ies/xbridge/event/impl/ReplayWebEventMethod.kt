/*
 * Removes a subscription from EventCenter for a named event on behalf of the current container,
 * then reports success. It builds an EventSubscriber describing this container, with its id from
 * the Identifiable dependency and the XBridge listener. A WebView is attached only as a fallback.
 * The subscriber is passed with the event name to EventCenter.unsubscribe.
 */
package com.bytedance.ies.xbridge.event.impl

import com.bytedance.ies.web.view.WebViewHolder
import com.bytedance.ies.xbridge.BridgeType
import com.bytedance.ies.xbridge.XBridge
import com.bytedance.ies.xbridge.contract.Identifiable
import com.bytedance.ies.xbridge.event.EventCenter
import com.bytedance.ies.xbridge.event.EventSubscriber
import com.bytedance.ies.xbridge.event.base.UnsubscribeEventMethod
import com.bytedance.ies.xbridge.event.params.NamedEventParams
import com.bytedance.ies.xbridge.model.results.BridgeResult

open class ReplayWebEventMethod : UnsubscribeEventMethod() {

    override fun execute(
        params: NamedEventParams,
        callback: UnsubscribeEventCallback,
        type: BridgeType
    ) {
        val eventName = params.eventName
        val bridgeUrl = containerUrl
        // The timestamp comes from the clock at call time, because these params carry only the
        // event name.
        val subscribeTimeStamp = System.currentTimeMillis()
        val eventSubscriber =
            EventSubscriber(
                containerId = bridgeUrl,
                timestamp = subscribeTimeStamp,
                callback = getDependency(XBridge.Listener::class.java),
                // the WebView is only used when no container id is available
                webView = if (bridgeUrl.isNullOrEmpty()) {
                    getDependency(WebViewHolder::class.java)?.webView
                } else {
                    null
                }
            )
        EventCenter.unsubscribe(eventSubscriber, eventName)
        callback.onSuccess(BridgeResult())
    }

    /**
     * Falls back to an empty string when no Identifiable dependency is registered, which is the
     * case that makes the WebView get attached above.
     */
    private val containerUrl: String
        get() {
            return containerInfo?.id ?: ""
        }

    private val containerInfo: Identifiable?
        get() {
            return getDependency(Identifiable::class.java)
        }
}
