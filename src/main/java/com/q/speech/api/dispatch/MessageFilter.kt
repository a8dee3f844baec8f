package com.q.speech.api.dispatch

import com.q.speech.api.model.SpeechMessage

/**
 * A filter that returns true marks the message as intercepted.
 */
interface MessageFilter {
    /**
     *
     * @param msg 接收到的消息体
     * @return 是否接受
     */
    fun accept(msg: SpeechMessage): Boolean
}
