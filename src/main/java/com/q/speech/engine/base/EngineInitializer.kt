/*
 * Pushes an options map onto a native engine handle and then initializes it, returning the
 * engine's init code, which BaseLabEngine.init2 treats as success only when it is 0.
 */
package com.q.speech.engine.base

import com.bytedance.speech.speechengine.SpeechEngine
import com.q.speech.mode.SpeechMode

fun SpeechEngine.initEngine(
    engineType: String,
    engineHandle: Long,
    options: Map<String, Any>?
): Int {
    // Only String, Boolean and Int values are applied; values of any other type are skipped
    // without notice.
    options?.forEach { entry ->
        when (entry.value) {
            is String -> setOptionNonNullString(engineHandle, entry.key, entry.value as String?)
            is Boolean -> setOptionBoolean(engineHandle, entry.key, entry.value as Boolean)
            is Int -> setOptionInt(engineHandle, entry.key, entry.value as Int)
        }
    }
    SpeechMode.instance.info("BaseLabEngine", "starting init ${engineType}Engine")
    return initEngine(engineHandle)
}

/**
 * A null value is turned into an empty string before it is passed on.
 */
fun SpeechEngine.setOptionNonNullString(engineHandle: Long, key: String, value: String?) =
    setOptionString(engineHandle, key, value.orEmpty())
