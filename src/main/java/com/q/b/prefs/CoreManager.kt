/*
 * Runs SDK core start-up as a state machine moving through uninitialized, initializing,
 * initialized and failed. Callers go through init, which checks the request, queues its callbacks
 * and posts a Services task to a handler on InitThread's looper; that task creates the QBaseClient
 * once and starts it. Success or final failure sets the state under the object's lock and drains
 * every queued callback, while failed starts are retried after a delay. The exposed config and
 * adapters all read from that single client.
 */
package com.q.b.prefs

import android.app.Application
import android.os.Handler
import com.q.api.common.ClientInfoProvider
import com.q.api.common.EngineAdapter
import com.q.api.common.Logger2
import com.q.api.common.SdkConfig
import com.q.b.client.QBaseClient
import com.q.b.client.QBaseContext
import com.q.common.core.logging.QLogger
import com.q.b.a.scheduler.InitThread
import java.util.concurrent.CopyOnWriteArraySet

object CoreManager {
    private const val QCLASS_TAG = "QCommonCore"
    /**
     * Shared by every init request; a failure retries while it is 0 through 3, so up to four
     * retries follow the first attempt.
     */
    private var retryCount = 0
    private const val INIT_STATE_UNINITIALIZED = 100        // init未开始
    private const val INIT_STATE_INITIALIZING = 101         // init正在进行
    private const val INIT_STATE_INITIALIZED = 102          // init完成
    private const val INIT_STATE_INITIALIZE_FAILED = 103    // init失败
    private var clientProvider: QBaseClient? = null
    private val mainHandler: Handler = Handler(InitThread.looper)
    private var state = INIT_STATE_UNINITIALIZED
    /**
     * Each entry pairs a caller's success and failure callbacks; being a set, the same pair of
     * function objects queued twice is kept once.
     */
    private val pendingCallbacks: CopyOnWriteArraySet<Pair<(() -> Unit), ((Throwable) -> Unit)>> =
        CopyOnWriteArraySet()
    val engineAdapter: EngineAdapter?
        get() = clientProvider as EngineAdapter?

    val clientInfoProvider: ClientInfoProvider?
        get() = clientProvider as ClientInfoProvider?
    val config: SdkConfig?
        get() = clientProvider?.config

    /**
     * Engine list of the first init call; every later call must name the same engines.
     */
    @Volatile
    private var engineTypes: ArrayList<SdkConfig.EngineType>? = null

    private var logger: Logger2? = null

    fun setLogger(logger: Logger2) {
        this.logger = logger
    }

    fun getLogger(): Logger2? = logger

    @Synchronized
    fun init(
        application: Application,
        config: SdkConfig,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        initInternal(false, application, config, onSuccess, onFailure)
    }

    @Synchronized
    private fun initInternal(
        isRetry: Boolean,
        application: Application,
        config: SdkConfig,
        onSuccess: () -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        if (!canStartInit(isRetry, config, onFailure, onSuccess)) return
        // Set before posting so calls arriving before the task runs are queued instead of starting
        // a second task.
        state = INIT_STATE_INITIALIZING
        mainHandler.post(Services(application, config, onSuccess, onFailure))
    }

    private fun canStartInit(
        isRetry: Boolean,
        config: SdkConfig,
        onFailure: (Throwable) -> Unit,
        onSuccess: () -> Unit
    ): Boolean {
        // 首次调用init时记录engineTypes，之后的调用必须与之一致
        if (engineTypes == null) engineTypes = config.engineType
        // Checked before the state, so a mismatching call fails at once and its callbacks are
        // never queued.
        if (!engineTypes.sameEngineTypes(config.engineType)) {
            QLogger.error(QCLASS_TAG, "init engine type is illegal")
            onFailure.invoke(IllegalArgumentException("engine type is illegal"))
            return false
        }
        QLogger.debug(QCLASS_TAG, "start init core, currentState = ${state.stateName()}")
        when (state) {
            INIT_STATE_UNINITIALIZED, INIT_STATE_INITIALIZE_FAILED -> {
                pendingCallbacks.add(Pair(onSuccess, onFailure))
            }

            INIT_STATE_INITIALIZING -> {
                // A retry is posted by the failing task and its callbacks are already queued, so
                // it may restart; a fresh caller only waits.
                if (isRetry) return true
                pendingCallbacks.add(Pair(onSuccess, onFailure))
                return false
            }

            INIT_STATE_INITIALIZED -> {
                // Uses SdkConfig equals, so a change only in queryString, headers or cookies
                // returns success without restarting.
                if (config == this.config) {
                    QLogger.debug(
                        QCLASS_TAG,
                        "core has initialized, config not change, invoke onSuccess() directly"
                    )
                    onSuccess.invoke()
                    return false
                } else {
                    QLogger.debug(QCLASS_TAG, "core has initialized, config changed, reinit")
                    // Queues and falls through to return true, so the existing client is started
                    // again with the new config.
                    pendingCallbacks.add(Pair(onSuccess, onFailure))
                }
            }
        }
        return true
    }

    /**
     * Size plus membership check, so [SPEECH, TAP_READ] matches [TAP_READ, SPEECH]; null on either
     * side never matches.
     */
    private fun ArrayList<SdkConfig.EngineType>?.sameEngineTypes(engineTypes: ArrayList<SdkConfig.EngineType>?): Boolean {
        if (this == null || engineTypes == null) return false
        if (this.size != engineTypes.size) return false
        this.forEach {
            if (!engineTypes.contains(it)) return false
        }
        return true
    }

    /**
     * Called only while holding the CoreManager lock, so callbacks run before any waiting init
     * call can read the new state.
     */
    private fun drainPendingCallbacks(action: (Pair<() -> Unit, (Throwable) -> Unit>) -> Unit) {
        // Only the callbacks taken here are removed, so callbacks added during the loop stay queued.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.removeAll(callbacks)
        callbacks.forEach(action)
    }

    private fun Int.stateName(): String {
        return when (this) {
            INIT_STATE_UNINITIALIZED -> "INIT_STATE_UNINITIALIZED"
            INIT_STATE_INITIALIZING -> "INIT_STATE_INITIALIZING"
            INIT_STATE_INITIALIZED -> "INIT_STATE_INITIALIZED"
            INIT_STATE_INITIALIZE_FAILED -> "INIT_STATE_INITIALIZE_FAILED"
            else -> "UN-KNOWN"
        }
    }

    // init 子线程中处理的内容
    private class Services(
        private val application: Application,
        private val config: SdkConfig,
        private val onSuccess: () -> Unit,
        private val onFailure: (Throwable) -> Unit
    ) : Runnable {
        override fun run() {
            if (clientProvider == null) {
                // Created on the first run only; later reinits reuse the same client.
                clientProvider = QBaseClient(QBaseContext(application.applicationContext))
            }

            clientProvider?.start(application, config, onSuccess = {
                QLogger.debug(
                    QCLASS_TAG,
                    "init success, pendingCallbacks size:${pendingCallbacks.size}"
                )
                synchronized(CoreManager) {
                    // State change and drain share the lock, so a concurrent init either queues
                    // before the drain or sees the final state.
                    state = INIT_STATE_INITIALIZED
                    drainPendingCallbacks { it.first.invoke() }
                }

            }, onFailure = { error ->
                if (retryCount <= 3) {
                    QLogger.debug(
                        QCLASS_TAG,
                        "init failure, pendingCallbacks size:${pendingCallbacks.size}," +
                                " post retry message, current retry count = $retryCount"
                    )
                    retryCount++
                    mainHandler.postDelayed({
                        initInternal(true, application, config, onSuccess, onFailure)
                    }, 1000)
                } else {
                    QLogger.error(
                        QCLASS_TAG,
                        "init failure, pendingCallbacks size:${pendingCallbacks.size}"
                    )
                    retryCount = 0
                    synchronized(CoreManager) {
                        state = INIT_STATE_INITIALIZE_FAILED
                        // A null error becomes an IllegalStateException so every failure callback
                        // receives a Throwable.
                        drainPendingCallbacks { it.second.invoke(error ?: IllegalStateException("init failure")) }
                    }
                }
            })
        }
    }


}
