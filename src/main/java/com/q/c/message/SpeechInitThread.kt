/*
 * A HandlerThread singleton that starts itself when the object first loads.
 */
package com.q.c.message

import android.os.HandlerThread

internal object SpeechInitThread : HandlerThread("QSpeechInitThread") {
    val instance: SpeechInitThread
        get() = this

    init {
        start()
    }
}
