/*
 * Shows a bottom-sheet dialog that records speech, displays the live recognized text and passes
 * the final text to callback before closing. show applies the dialog style, registers the dialog
 * as a speech listener and starts recognition if RECORD_AUDIO is granted. Speech events are
 * handled on the content view's thread and drive the text and the wave animation. Delayed handler
 * messages provide an 8 s VAD timeout, a 15 s overall timeout and a 3 s retry pause, after which
 * recognition restarts. dismiss clears every pending message, stops speech and unregisters the
 * listener.
 */
package com.bytedance.ultraman.m_search.voice

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.ImageView
import com.bytedance.common.utility.Logger
import com.bytedance.ultraman.m_search.R
import com.bytedance.ultraman.m_settings.dialog.DialogStyler
import com.bytedance.ultraman.m_settings.support.EyeProtectionManager
import com.bytedance.ultraman.speech.SpeechManager
import com.bytedance.ultraman.uikits.BaseBottomSheetDialog
import com.bytedance.ultraman.uikits.widgets.EllipsizeMultilineTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.q.speech.api.dispatch.MessageSubscriber
import com.q.speech.api.model.SpeechAsrText
import com.q.speech.api.model.SpeechMessage
import com.q.speech.api.model.events.EVENT_ASR_PARTIAL
import com.q.speech.api.model.events.EVENT_ASR_RESULT
import com.q.speech.api.model.events.EVENT_DIALOG_ERROR
import com.q.speech.api.model.events.EVENT_DIALOG_START
import com.q.speech.api.model.events.EVENT_VAD_TIMEOUT
import com.ss.android.common.app.permission.PermissionsManager
import com.ss.android.ugc.aweme.base.ui.AnimationImageView

class VoiceInputDialog(context: Context, private val callback: (String) -> Unit) :
    BaseBottomSheetDialog(context), Handler.Callback, MessageSubscriber {

    /**
     * 识别内容
     */
    private var recognizedText = ""

    /**
     * The handler is bound to the looper of the thread that builds the dialog, and this dialog's
     * handleMessage processes its messages.
     */
    private val handler = Handler(Looper.myLooper(), this)

    companion object {
        /**
         * 录音超时 8s
         */
        const val MSG_VAD_TIMEOUT = 1001

        /**
         * 识别超时 15s
         */
        const val MSG_SPEECH_TIMEOUT = 1002

        /**
         * 重试动画结束
         */
        const val MSG_RETRY_ANIM_END = 1003
    }

    override fun getLayoutRes(): Int {
        return R.layout.voice_input_dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setInterceptKeyEvent(false)
        super.onCreate(savedInstanceState)
        findViewById<ImageView>(R.id.closeBtn)!!.setOnClickListener {
            dismiss()
        }
    }

    override fun onMessage(event: Int, msg: SpeechMessage) {
        // Speech events can arrive off the main thread, so view work is posted to the content
        // view. A dialog dismissed in the meantime ignores them. The message goes back to the
        // sender's pool once dispatched, so its data is read now.
        val data = msg.data
        findViewById<EllipsizeMultilineTextView>(R.id.content)!!.post {
            if (!isShowing) return@post
            when (event) {
                EVENT_DIALOG_START -> { // 开始识别
                    findViewById<EllipsizeMultilineTextView>(R.id.content)!!.text =
                        context.resources.getString(R.string.voice_recognize_begin)
                    findViewById<AnimationImageView>(R.id.wavesView)!!.visibility =
                        View.VISIBLE
                    startWaves()

                    // 正常录音时在第 8s 时添加 vad 超时的处理，第 15s 时添加识别超时的处理
                    handler.removeMessages(MSG_VAD_TIMEOUT)
                    handler.removeMessages(MSG_SPEECH_TIMEOUT)
                    handler.removeMessages(MSG_RETRY_ANIM_END)
                    handler.sendEmptyMessageDelayed(MSG_VAD_TIMEOUT, 8000)
                    handler.sendEmptyMessageDelayed(MSG_SPEECH_TIMEOUT, 15000)
                }
                // A VAD timeout reported by the engine leads to the same retry state as the local
                // 8 s timer.
                EVENT_VAD_TIMEOUT -> {
                    // 此时拿到了 VAD 超时的结果
                    onVadTimeout()
                }
                // An engine error is shown as a timeout, so it also retries after 3 s.
                EVENT_DIALOG_ERROR -> {
                    showTimeout()
                }
                EVENT_ASR_PARTIAL -> { // 识别中的文本
                    // Partial text cancels the VAD and retry timers but keeps the 15 s timer. A
                    // long utterance is therefore still cut off at 15 s and confirmed with the
                    // last partial text.
                    handler.removeMessages(MSG_VAD_TIMEOUT)
                    handler.removeMessages(MSG_RETRY_ANIM_END)
                    val text = if (data is SpeechAsrText) {
                        data.text ?: ""
                    } else {
                        ""
                    }
                    recognizedText = text
                    findViewById<EllipsizeMultilineTextView>(R.id.content)!!.text =
                        text
                }
                EVENT_ASR_RESULT -> { // 最终识别结果
                    handler.removeMessages(MSG_VAD_TIMEOUT)
                    handler.removeMessages(MSG_SPEECH_TIMEOUT)
                    handler.removeMessages(MSG_RETRY_ANIM_END)
                    recognizedText = if (data is SpeechAsrText) {
                        data.text ?: ""
                    } else {
                        ""
                    }
                    findViewById<EllipsizeMultilineTextView>(R.id.content)!!.text =
                        recognizedText
                    findViewById<AnimationImageView>(R.id.wavesView)!!.cancelAnimation()
                    // confirmResult passes the text to callback and then closes the dialog.
                    confirmResult()
                }
            }
            Logger.i("search", "event = $event msg = $msg")
        }
    }

    private fun startWaves() {
        // Normal listening plays frames 1–179. The retry state plays 180–359.
        findViewById<AnimationImageView>(R.id.wavesView)!!.setMinAndMaxFrame(
            1,
            179
        )
        findViewById<AnimationImageView>(R.id.wavesView)!!.playAnimation()
    }

    private fun startRetryWaves() {
        findViewById<AnimationImageView>(R.id.wavesView)!!.setProgress(0.5f)
        findViewById<AnimationImageView>(R.id.wavesView)!!.setMinAndMaxFrame(
            180,
            359
        )
        findViewById<AnimationImageView>(R.id.wavesView)!!.playAnimation()
    }

    /**
     * The timers are cleared first so that none can fire after the result has been delivered.
     * callback runs before dismiss.
     */
    private fun confirmResult() {
        handler.removeMessages(MSG_VAD_TIMEOUT)
        handler.removeMessages(MSG_SPEECH_TIMEOUT)
        handler.removeMessages(MSG_RETRY_ANIM_END)
        callback.invoke(recognizedText)
        dismiss()
    }

    private fun onVadTimeout() {
        showTimeout()
    }

    /**
     * For example, an engine error at 5 s clears both timers, shows the timeout text and plays the
     * retry frames. MSG_RETRY_ANIM_END then arrives 3 s later and restarts recognition.
     */
    private fun showTimeout() {
        handler.removeMessages(MSG_VAD_TIMEOUT)
        handler.removeMessages(MSG_SPEECH_TIMEOUT)
        handler.removeMessages(MSG_RETRY_ANIM_END)
        findViewById<EllipsizeMultilineTextView>(R.id.content)!!.text =
            context.resources.getString(R.string.voice_recognize_timeout)
        findViewById<AnimationImageView>(R.id.wavesView)!!.progress = 0f
        startRetryWaves()
        handler.sendEmptyMessageDelayed(MSG_RETRY_ANIM_END, 3000)
    }

    /**
     * The dialog is shown before recognition starts so its views exist when events arrive. The
     * listener is added before startSpeech so that the start event reaches it.
     */
    override fun show() {
        showAndApplyDialogStyle()
        SpeechManager.instance.addListener(this)
        checkPermissionAndStart()
    }

    // 显示弹窗后按弹窗类型设置样式
    private fun showAndApplyDialogStyle() {
        val dialog: Dialog = this
        super.show()
        // The bottom-sheet mask position is used only when the dialog actually is a
        // BottomSheetDialog.
        if (dialog is BottomSheetDialog) {
            DialogStyler.applyStyle(dialog, EyeProtectionManager.MaskPosition.BOTTOM_SHEET)
        } else {
            DialogStyler.applyStyle(dialog, null)
        }
    }

    private fun checkPermissionAndStart() {
        // Without the microphone permission the dialog closes at once, both on the first show and
        // on a retry.
        if (PermissionsManager.getInstance().hasPermission(context, Manifest.permission.RECORD_AUDIO)) {
            SpeechManager.instance.startSpeech(true, false, false)
        } else {
            dismiss()
        }
    }

    override fun dismiss() {
        handler.removeMessages(MSG_VAD_TIMEOUT)
        handler.removeMessages(MSG_SPEECH_TIMEOUT)
        handler.removeMessages(MSG_RETRY_ANIM_END)
        SpeechManager.instance.stop()
        SpeechManager.instance.removeListener(this)
        // The animation is cancelled only while it is running.
        if (findViewById<AnimationImageView>(R.id.wavesView)!!.isAnimating) {
            findViewById<AnimationImageView>(R.id.wavesView)!!.cancelAnimation()
        }
        super.dismiss()
    }

    override fun handleMessage(msg: Message?): Boolean {
        // Messages that arrive after the dialog has been hidden are dropped. Returning true marks
        // every message as handled.
        if (!isShowing) return true
        when (msg?.what) {
            MSG_VAD_TIMEOUT -> {
                Logger.i("search", "MSG_VAD_TIMEOUT")
                // The engine is stopped before the retry state is shown.
                SpeechManager.instance.stop()
                onVadTimeout()
            }
            MSG_SPEECH_TIMEOUT -> {
                Logger.i("search", "MSG_SPEECH_TIMEOUT")
                SpeechManager.instance.stop()
                // At 15 s the dialog confirms whatever text it has, which may be empty.
                confirmResult()
            }
            MSG_RETRY_ANIM_END -> {
                Logger.i("search", "MSG_RETRY_ANIM_END")
                findViewById<AnimationImageView>(R.id.wavesView)!!.progress = 0f
                findViewById<AnimationImageView>(R.id.wavesView)!!.setProgress(
                    0.5f
                )
                // Restarting speech leads to a new EVENT_DIALOG_START, which arms the 8 s and 15 s
                // timers again.
                checkPermissionAndStart()
            }
        }
        return true
    }
}
