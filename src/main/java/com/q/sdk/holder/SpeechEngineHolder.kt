/*
 * Holds one lazily built speech, TTS and capture engine and runs their asynchronous startup. init
 * stores the two callbacks and posts work to the init-thread handler. If both engines already run,
 * that work reports success at once. Otherwise it arms a 30-second timeout message on the
 * message-thread handler, initialises the monitor and reports success or a failure string. When
 * the timeout fires, handleMessage resets two counters in shared preferences and empties the
 * init-thread queue. getEngine hands out engines by key and falls back to NoopEngine.
 */
package com.q.sdk.holder

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import com.q.sdk.SpeechSdk
import com.q.speech.engine.base.SpeechEngineMonitor
import com.q.c.e.a.capt.AiLabCaptEngine
import com.q.c.e.a.speech.LiteSpeechEngine
import com.q.sdk.engine.lab.tts.LocalTtsEngine
import com.q.c.message.SpeechInitThread
import com.q.c.message.SpeechMessageThread
import com.q.speech.mode.SpeechMode
import com.q.speech.api.engine.ExtendedEngine
import com.q.speech.api.engine.FullEngine
import com.q.speech.api.engine.NoopEngine
import com.q.speech.api.engine.SpeechEngine2
import com.q.speech.api.engine.TtsEngine

/**
 * 初始管理Speech、TTS引擎
 */
object SpeechEngineHolder : Handler.Callback {

    /**
     * Bound to the SpeechMessageThread looper with this object as callback, so the timeout message
     * 1000 is handled by handleMessage on that thread.
     */
    private val workHandler by lazy {
        Handler(SpeechMessageThread.instance.looper, this)
    }
    /**
     * Bound to the SpeechInitThread looper; init's work runs here, and this queue is the one
     * cleared when the timeout fires.
     */
    private val timeoutHandler by lazy {
        Handler(SpeechInitThread.instance.looper, this)
    }

    /**
     * Shared by every init call: each call overwrites both blocks, and the posted work reads them
     * only when it runs, so it uses the latest pair.
     */
    private var initSuccessBlock: (() -> Unit)? = null
    private var initFailureBlock: ((String) -> Unit)? = null

    /**
     * Built on first access, which can be inside init's posted work or in isReady or getEngine on
     * the caller's thread.
     */
    private val speechEngine: FullEngine by lazy { LiteSpeechEngine() }
    private val ttsEngine: TtsEngine by lazy { LocalTtsEngine.create(SpeechSdk.instance.scheduler) }
    private val captureEngine: ExtendedEngine by lazy { AiLabCaptEngine.create(SpeechSdk.instance.scheduler) }

    /**
     * 异步初始化引擎模块
     *
     * @param successBlock    初始化成功回调
     * @param failureBlock    初始化失败回调
     */
    fun init(
        successBlock: () -> Unit,
        failureBlock: (String) -> Unit
    ) {
        initSuccessBlock = successBlock
        initFailureBlock = failureBlock
        timeoutHandler.post {
            // This early return happens before the timeout is armed, so no timeout message exists
            // on this path.
            if (isReady()) {
                SpeechMode.instance.info("SpeechEngineHolder", "Engine Has Initialized, invoke Success Directly")
                initSuccessBlock?.invoke()
                return@post
            }
            // 初始化超时检测：30s 后发送超时消息
            workHandler.sendEmptyMessageDelayed(
                1000,
                30000L
            )
            try {
                SpeechEngineMonitor.init()
                // Success requires isAvailable on the speech and TTS engines only; the capture
                // engine is never checked.
                if (speechEngine.isAvailable() &&
                    ttsEngine.isAvailable()
                ) {
                    initSuccessBlock?.invoke()
                } else {
                    // Names engines by isRunning, not isAvailable: if neither runs, the text ends
                    // "Failure Engine: SpeechEngine, TTSEngine".
                    val failureEngine = java.lang.StringBuilder("Init Failure! Failure Engine: ")
                        .apply {
                            if (speechEngine.isRunning()) return@apply
                            append("SpeechEngine")
                        }
                        .apply {
                            if (ttsEngine.isRunning()) return@apply
                            append(", TTSEngine")
                        }
                    initFailureBlock?.invoke(failureEngine.toString())
                }
                // Cancels the pending timeout after success or failure, so handleMessage fires
                // only if the work above takes longer than 30 s.
                workHandler.removeMessages(1000)
                SpeechMode.instance.info("SpeechEngineHolder", "Engine Init End")
            } catch (e: Exception) {
                e.printStackTrace()
                SpeechMode.instance.warn("SpeechEngineHolder", "Init Exception", e.toString())
                // The exception text is passed to the failure block instead of a list of engine
                // names.
                initFailureBlock?.invoke("Init Exception: $e")
            }
        }
    }

    /**
     * 获取引擎
     *
     * @param type  引擎类型
     * @return 引擎
     */
    fun <T : SpeechEngine2> getEngine(type: String): T = try {
        // Unknown keys, and engines that are not SpeechEngine2, give NoopEngine; the final cast to
        // T is unchecked.
        when (type) {
            "speech" -> speechEngine as? SpeechEngine2
            "tts" -> ttsEngine as? SpeechEngine2
            "capt" -> captureEngine as? SpeechEngine2
            else -> null
        } ?: NoopEngine.getInstance()
    } catch (e: Exception) {
        e.printStackTrace()
        // An exception thrown while the lazy engine is built also yields NoopEngine.
        NoopEngine.getInstance()
    } as T

    /**
     * 判断引擎是否准备完成
     *
     * @return 是否完成
     */
    fun isReady(): Boolean = speechEngine.isRunning() && ttsEngine.isRunning()

    /**
     * Suppresses the lint warning for calling commit instead of apply below.
     */
    @SuppressLint("ApplySharedPref")
    override fun handleMessage(msg: Message): Boolean {
        return when (msg.what) {
            // 初始化超时
            1000 -> {
                SpeechMode.instance.info("SpeechEngineHolder", "Init TimeOut, Restart Process")
                // 清空 TTNet 启动失败计数
                val prefs = SpeechSdk.instance.coreClient?.getContext()?.getSharedPreferences(
                    "ss_app_config",
                    Context.MODE_PRIVATE
                )
                // prefs is null when coreClient or its context is absent; the reset is skipped,
                // but the success log and queue clearing below still run.
                if (prefs != null) {
                    SpeechMode.instance.info(
                        "SpeechEngineHolder",
                        "ttnet boot failure count = ${prefs?.getInt("chromium_boot_failures", 0)}"
                    )
                    SpeechMode.instance.info(
                        "SpeechEngineHolder",
                        "ttnet boot failure timestamps = ${prefs?.getLong("chromium_boot_failures_timestamp", 0)}"
                    )
                    // commit writes synchronously on the message thread.
                    prefs?.edit()?.apply {
                        putInt("chromium_boot_failures", 0)
                        putLong("chromium_boot_failures_timestamp", 0L)
                    }?.commit()
                }
                SpeechMode.instance.info("SpeechEngineHolder", "Clear TTNet Boot Failures Count Success")
                // Drops every post and message still queued on the init thread, including init
                // work not yet started; work already running is not interrupted.
                timeoutHandler.removeCallbacksAndMessages(null)
                true
            }
            else -> false
        }
    }
}
