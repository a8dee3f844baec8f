package com.q.c.message

import android.os.HandlerThread

internal object SpeechInitThread : HandlerThread("QSpeechInitThread") {
    init {
        start()
    }
}
