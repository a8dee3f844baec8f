/*
 * Pairs a SpeechMessage with the subscriber type it arrived under.
 */
package com.bytedance.ultraman.m_intelligent.viewmodel

import com.q.speech.api.model.SpeechMessage

data class QSpeechMessage(
    val event: Int,
    val msg: SpeechMessage
)
