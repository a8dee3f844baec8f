/*
 * Keeps an OkHttp WebSocket open, runs a periodic heartbeat task against it and reconnects after
 * drops. Callers configure it through Builder, whose values init copies into the client, request
 * and settings, and then call startConnection. The private listener sets status, stores the latest
 * socket, starts the heartbeat on open and schedules a reconnect on closing, closed or failure,
 * then forwards each event to the caller's adapter. stopConnection turns retries off before
 * closing, so the resulting close callbacks do not reconnect.
 */
package com.ss.android.anywheredoor.net.manager

import android.util.Log
import com.ss.android.anywheredoor.constant.LongConnectionStatus
import com.ss.android.anywheredoor.listener.WebSocketListenerAdapter
import okio.ByteString
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

/**
 * The constructor is private, so instances come only from Builder.build.
 */
class LongConnectionManager private constructor(builder: Builder) {
    companion object {
        const val TAG = "AnyDoorLongConnection"
    }


    /**
     * OkHttpClient.
     */
    private var okHttpClient: OkHttpClient? = null

    /**
     * Retry when disconnect.
     */
    private var enableRetry = true

    /**
     * The interval for sending heartbeat messages.
     * The default value is 20,000 milliseconds(20 s).
     */
    private var heartBeatTime: Long = 20_000

    /**
     * A timer used to execute heartbeat detection.
     */
    private var hearBeatTimer: Timer? = null

    /**
     * TimerTask for heartbeat detection.
     */
    private var heartBeatTimerTask: TimerTask? = null

    /**
     * Request.
     */
    private var request: Request? = null

    /**
     * WebSocket.
     */
    private var webSocket: WebSocket? = null

    /**
     * Starts as NONE and is written only by the socket callbacks, so it lags behind
     * startConnection and stopConnection until OkHttp reports the change.
     */
    var status: LongConnectionStatus = LongConnectionStatus.NONE
        private set

    /**
     * Reconnect timer, which is used to reconnect websocket client if the client is dropped.
     */
    private var reconnetTimer: Timer? = null

    /**
     * WebSocket listener.
     */
    private var listener: WebSocketListenerAdapter? = null

    /**
     * Put your logic in [realTimerTask] for heartbeat detection, such as sending heartbeat messages.
     */
    private var realTimerTask: ((WebSocket?) -> Unit)? = null

    /**
     * Request.Builder.url throws on a malformed url, so a bad Builder url fails here, during
     * construction.
     */
    init {
        okHttpClient = OkHttpClient.Builder()
            .pingInterval(builder.pingInterval, TimeUnit.MILLISECONDS)
            .retryOnConnectionFailure(builder.retryOnConnectionFailure)
            .build()
        enableRetry = builder.enableRetry
        request = Request.Builder().url(builder.url).build()
        listener = builder.listener
        realTimerTask = builder.realTimerTask
        heartBeatTime = builder.heartBeatTime
    }

    /**
     * Listener for websocket.
     */
    private val wssListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            // Status must be ON_OPEN and the socket stored before startHeartbeatDetection, which
            // checks the status and hands the current socket to the new task.
            status = LongConnectionStatus.ON_OPEN
            this@LongConnectionManager.webSocket = webSocket
            startHeartbeatDetection()
            Log.d(TAG, "onOpen, responseCode:${response.code}")
            listener?.onOpen(webSocket, response)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            super.onMessage(webSocket, bytes)
            this@LongConnectionManager.webSocket = webSocket
            Log.d(TAG, "onMessage, bytes: $bytes")
            listener?.onMessage(webSocket, bytes)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
            this@LongConnectionManager.webSocket = webSocket
            Log.d(TAG, "onMessage, msg: $text")
            listener?.onMessage(webSocket, text)
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosing(webSocket, code, reason)
            status = LongConnectionStatus.ON_CLOSING
            this@LongConnectionManager.webSocket = webSocket
            Log.d(TAG, "onClosing, code:$code, reason:$reason")
            // onClosing and onClosed can both fire for one drop, and both retry; the second call
            // cancels the first timer, so one reconnect runs about 1 s after the last callback.
            retryConnection()
            listener?.onClosing(webSocket, code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            super.onClosed(webSocket, code, reason)
            status = LongConnectionStatus.ON_CLOSED
            this@LongConnectionManager.webSocket = webSocket
            Log.d(TAG, "onClosed, code:$code, reason:$reason")
            retryConnection()
            listener?.onClosed(webSocket, code, reason)
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            status = LongConnectionStatus.ON_FAILURE
            this@LongConnectionManager.webSocket = webSocket
            Log.d(TAG, "onFailure, throwable: ${t.stackTrace}, response: $response")
            t.printStackTrace()
            retryConnection()
            listener?.onFailure(webSocket, t, response)
        }

    }

    /**
     * Start long connection.
     */
    fun startConnection() {
        if (request == null) {
            Log.d(TAG, "request is null when start long connection")
            return
        }
        // Drops idle pooled connections before every attempt, including reconnects from
        // retryConnection.
        okHttpClient?.connectionPool?.evictAll()
        // The returned socket is not kept; the webSocket field is filled only by the listener
        // callbacks once OkHttp reports events.
        okHttpClient?.newWebSocket(request!!, wssListener)
    }

    /**
     * Stop long connection deliberately.
     */
    fun stopConnection() {
        // Retries are disabled before close so the onClosing and onClosed callbacks it triggers do
        // not schedule a reconnect; nothing turns them back on.
        enableRetry = false
        heartBeatTimerTask?.cancel()
        hearBeatTimer?.cancel()
        heartBeatTimerTask = null
        hearBeatTimer = null
        // 1000 is the WebSocket normal-closure code.
        webSocket?.close(1000, "interrupted by user deliberately, No reconnection!!")
    }

    /**
     * Wait for 1 seconds to reconnect when the connection is dropped.
     */
    fun retryConnection() {
        // Each call replaces any pending reconnect timer. The task runs once on that Timer's
        // thread after 1,000 ms and skips startConnection if status is ON_OPEN again by then.
        if (enableRetry) {
            reconnetTimer?.cancel()
            reconnetTimer = Timer()
            Log.d(TAG, "Unexpectedly disconnected, wait for 1s to reconnect")
            reconnetTimer?.schedule(
                object : TimerTask() {
                    override fun run() {
                        Log.d(TAG, "Reconnecting...")
                        if (status != LongConnectionStatus.ON_OPEN) {
                            startConnection()
                        }
                    }
                }, 1_000
            )
        }
    }


    /**
     * Send message by websocket.
     */
    fun sendMessage(msg: String) {
        // Messages sent while not ON_OPEN are dropped without notice, and the send result is not
        // returned.
        if (status == LongConnectionStatus.ON_OPEN) {
            webSocket?.send(msg)
        }
    }


    /**
     * Start heartbeat detection.
     */
    private fun startHeartbeatDetection() {
        // Runs on every open, so the old timer and task are cancelled first to keep a single
        // heartbeat after reconnects. A fresh task is made because a cancelled TimerTask cannot be
        // scheduled again.
        if (status == LongConnectionStatus.ON_OPEN) {
            hearBeatTimer?.cancel()
            heartBeatTimerTask?.cancel()
            hearBeatTimer = Timer()
            heartBeatTimerTask = BaseHeartBeatTask(realTimerTask, webSocket)
            // Fixed-delay schedule with no initial delay: with heartBeatTime 20,000 the task runs
            // at about 0 s, 20 s and 40 s. Timer rejects a period of zero or less.
            hearBeatTimer?.schedule(
                heartBeatTimerTask,
                0,
                heartBeatTime
            )
        }
    }

    /**
     * Base task for heartbeat detection which takes the websocket client itself as parameter, and then put your logic in [task].
     */
    class BaseHeartBeatTask(
        private val task: ((WebSocket?) -> Unit)?,
        private val webSocket: WebSocket?
    ) : TimerTask() {
        /**
         * Uses the socket captured at creation, not the manager's current one; a null task makes
         * each run do nothing.
         */
        override fun run() {
            task?.invoke(webSocket)
        }
    }

    /**
     * Collects settings for the private constructor; only url is required, and every setter
     * returns the builder for chaining.
     */
    class Builder(val url: String) {
        var listener: WebSocketListenerAdapter? = null
        var realTimerTask: ((WebSocket?) -> Unit)? = null
        var heartBeatTime: Long = 20_000

        /**
         * Interval between web-socket pings sent by the client, in milliseconds.
         */
        var pingInterval: Long = 2000 // 2 seconds.

        /**
         * Whether the client retries when a connectivity problem is encountered.
         */
        var retryOnConnectionFailure: Boolean = true

        /**
         * Controls this class's 1 s reconnect timer, separate from retryOnConnectionFailure, which
         * is passed to OkHttp's own client.
         */
        var enableRetry: Boolean = true

        fun enableRetry(enableRetry: Boolean): Builder {
            this.enableRetry = enableRetry
            return this
        }

        fun addWssListener(listener: WebSocketListenerAdapter?): Builder {
            this.listener = listener
            return this
        }

        /**
         * heartBeatTime is the heartbeat period in milliseconds and must be positive by the time a
         * socket opens.
         */
        fun setHeartBeatTask(realTimerTask: ((WebSocket?) -> Unit)?, heartBeatTime: Long): Builder {
            this.realTimerTask = realTimerTask
            this.heartBeatTime = heartBeatTime
            return this
        }

        /**
         * Sets the interval between web-socket pings sent by the client, in milliseconds.
         */
        fun pingInterval(pingInterval: Long): Builder {
            this.pingInterval = pingInterval
            return this
        }

        /**
         * Sets whether the client retries when a connectivity problem is encountered.
         */
        fun retryOnConnectionFailure(retryOnConnectionFailure: Boolean): Builder {
            this.retryOnConnectionFailure = retryOnConnectionFailure
            return this
        }

        fun build(): LongConnectionManager {
            return LongConnectionManager(this)
        }
    }
}
