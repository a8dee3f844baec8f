/*
 * A self-starting HandlerThread singleton whose looper runs every SpeechMessageCenter dispatch.
 */
package com.q.c.message

import android.os.HandlerThread

/**
 * 语音消息中心事件接收线程
 */
object SpeechMessageThread : HandlerThread("QSpeechMessageThread") {
    val instance: SpeechMessageThread
        get() = this

    init {
        start()
    }
}
