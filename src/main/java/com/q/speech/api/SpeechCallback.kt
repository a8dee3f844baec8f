/*
 * Completion callback pair: onFinish when done, or onError with a code and message.
 */
package com.q.speech.api

interface SpeechCallback {
    /**
     * 完成回调
     */
    fun onFinish()

    /**
     * 错误回调
     */
    fun onError(errorCode: Int, errorMsg: String)
}
