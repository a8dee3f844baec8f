/*
 * Stores the latest non-null weak engine reference and hands the same reference to the registered
 * callback, if one is set; a null argument leaves both unchanged.
 */
package com.q.c.e.a.speech

import java.lang.ref.WeakReference

/**
 * 保存当前引擎的弱引用，并转交给回调
 */
object EngineRegistry {

    private var engineRef: WeakReference<LiteSpeechEngine>? = null
    private var listener: EngineCallback? = null

    /**
     * 传入的ref非空时保存，并通知listener
     */
    fun setEngineRef(ref: WeakReference<LiteSpeechEngine>?) {
        if (ref == null) return
        this.engineRef = ref
        listener?.listener = ref
    }

    fun getListener() = listener


}
