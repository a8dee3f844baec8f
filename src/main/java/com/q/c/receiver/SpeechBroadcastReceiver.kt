/*
 * Receives speech debug commands as broadcasts and routes them to the speech SDK. register adds a
 * filter for one action and records success in isRegistered, so repeat calls do nothing until
 * unregister clears it. onReceive reads the "command" extra and, while the engine config reports
 * enabled, dispatches send_text, force_wakeup or speak. Each handler reads its own extras from the
 * same Intent, and any exception while handling is logged and swallowed.
 */
package com.q.c.receiver

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer
import com.q.b.a.util.JsonUtils
import com.q.sdk.SpeechSdk
import com.q.speech.mode.SpeechMode
import com.q.speech.api.engine.TextSender
import java.util.Base64

/**
 * 广播指令
 */
object SpeechBroadcastReceiver : BroadcastReceiver() {

    /**
     * Guards against double registration. It is set only after registration returns normally and
     * cleared only after unregisterReceiver succeeds.
     */
    private var isRegistered = false

    /**
     * 注册广播，注册异常时交由ReceiverRegisterCrashOptimizer处理
     * Only senders holding DUMP (adb shell, the system) reach it; other apps cannot.
     */
    @JvmStatic
    fun registerReceiverSafely(context: Context, receiver: BroadcastReceiver, filter: IntentFilter): Intent? {
        return try {
            context.registerReceiver(receiver, filter, "android.permission.DUMP", null)
        } catch (e: Exception) {
            // When the optimizer is not enabled, the original exception propagates. register
            // catches it and leaves isRegistered false, so a later call tries again.
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e
            }
            ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter)
        }
    }

    fun register(context: Context) {
        SpeechMode.info("SpeechBroadcastReceiver", "register")
        if (!isRegistered) {
            try {
                val intent = IntentFilter()
                intent.addAction("com.kongming.student.adb.speech.cmd")
                registerReceiverSafely(context, this, intent)
                // Placed after the call so that a registration that throws never marks the
                // receiver as registered.
                isRegistered = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun unregister(context: Context) {
        SpeechMode.info("SpeechBroadcastReceiver", "unregister")
        if (isRegistered) {
            try {
                // If this throws, for example because the receiver was not registered with this
                // context, isRegistered stays true.
                context.unregisterReceiver(this)
                isRegistered = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        try {
            // Each takeIf yields null when its check fails, which ends the chain silently: wrong
            // action, missing or empty command, or disabled engine config. Only unknown non-empty
            // commands are logged.
            intent?.takeIf { it.action == "com.kongming.student.adb.speech.cmd" }
                ?.getStringExtra("command")
                ?.takeIf { it.isNotEmpty() && SpeechSdk.getEngineConfigProvider().isEnabled() }
                ?.run {
                    when (this) {
                        "send_text" -> {
                            // 发送指定文本
                            sendText(intent)
                        }
                        "force_wakeup" -> {
                            // 立即唤醒语音
                            forceWakeup(intent)
                        }
                        "speak" -> {
                            // 语音播报
                            speak(intent)
                        }
                        else -> {
                            SpeechMode.error("SpeechBroadcastReceiver", "onReceive", "Not Support Command: $this")
                        }
                    }
                }
        } catch (e: Exception) {
            SpeechMode.error("SpeechBroadcastReceiver", "onReceiveError", e.toString())
            e.printStackTrace()
        }
    }

    /**
     * 发送指定文本
     */
    private fun sendText(intent: Intent) {
        intent.getStringExtra("content")
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                // The cast throws ClassCastException if the engine is not a TextSender, and
                // onReceive catches and logs it.
                val engine = SpeechSdk.getSpeechEngine() as TextSender
                engine.sendTextWithParams(it)
            }
    }

    /**
     * 立即唤醒语音
     */
    private fun forceWakeup(intent: Intent) {
        SpeechSdk.getSpeechEngine().forceWakeup(needAnswer = false, param = "")
    }

    /**
     * 语音播报
     */
    @SuppressLint("NewApi")
    private fun speak(intent: Intent) {
        val content = intent.getStringExtra("content").takeUnless { it.isNullOrEmpty() }
        // java.util.Base64 needs API 26, so below O the payload is ignored. This is why NewApi is
        // suppressed.
        val payload =
            intent.getStringExtra("payload").takeUnless { it.isNullOrEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.O }
        // content takes priority over payload. A payload is decoded from Base64, read as UTF-8
        // JSON and parsed into TtsDebugData. Invalid Base64 throws into onReceive's catch. A null
        // parse result, or neither extra being present, falls back to a fixed message.
        val ttsData = when {
            content != null -> TtsDebugData(content = content)
            payload != null -> {
                val decode = Base64.getDecoder().decode(payload)
                val payloadString = String(decode, Charsets.UTF_8)
                JsonUtils.fromJson(payloadString, TtsDebugData::class.java)
            }
            else -> null
        } ?: TtsDebugData(content = "数据解析失败")

        // Backslashes are stripped from the text before it reaches notifyTts, so a\"b becomes a"b.
        SpeechSdk.getTtsEngine()
            .notifyTts(
                ttsData.content.replace("\\", ""),
                "-1",
                ttsData.metaData
            )
    }
}
