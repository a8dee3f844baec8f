/*
 * Relays engine messages and close notices to a weakly held LiteSpeechEngine, and starts the
 * lifecycle engine after each message and stops it on close, only when it is initialized.
 */
package com.q.c.e.a.speech

import com.q.speech.api.engine.EngineLifecycle
import com.q.speech.api.engine.MessageListener
import java.lang.ref.WeakReference

class EngineCallback : MessageListener {
    //用于持有外部的对象，防止内存泄漏
    var listener: WeakReference<LiteSpeechEngine>? = null
    private lateinit var engine: EngineLifecycle

    override fun onMessage(isFinial: Boolean, payload: String) {
        listener?.get()?.onSpeechEvent(isFinial, payload)
        if (::engine.isInitialized) engine.start()
    }

    override fun onClose() {
        //停止引擎
        if (::engine.isInitialized) engine.stop()
        listener?.get()?.handler()
    }

}
