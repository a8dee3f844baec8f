/*
 * Gives every WebSocket callback an empty body, so a subclass reacts to the events it overrides
 * and ignores the rest.
 */
package com.ss.android.anywheredoor.listener

import okhttp3.Response
import okhttp3.WebSocket
import okio.ByteString

/** WebSocket events handed on by LongConnectionManager; override only those needed. */
open class WebSocketListenerAdapter {
    open fun onOpen(webSocket: WebSocket, response: Response) {}

    open fun onMessage(webSocket: WebSocket, text: String) {}

    open fun onMessage(webSocket: WebSocket, bytes: ByteString) {}

    open fun onClosing(webSocket: WebSocket, code: Int, reason: String) {}

    open fun onClosed(webSocket: WebSocket, code: Int, reason: String) {}

    /**
     * response is null when the failure came before any HTTP answer, such as a failed connect.
     */
    open fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {}
}
