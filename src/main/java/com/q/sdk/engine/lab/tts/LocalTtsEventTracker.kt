/*
 * Turns dialog and playback callbacks into TTS events for the current content. setCurrentContent
 * records the content before playback, and onDialogBegin binds it to a request id, announces it
 * and stores a copy. Because of that copy, end events for a request report the content it began
 * with. Cancellation and errors both go through onDialogEnd, which clears the current content only
 * for the matching request.
 */
package com.q.sdk.engine.lab.tts

import com.q.speech.engine.base.BaseMessageSubscriber
import com.q.c.message.SpeechMessageCenter
import com.q.speech.api.model.SpeechError
import com.q.speech.api.model.SpeechTTSError
import com.q.speech.api.model.SpeechTtsEvent

class LocalTtsEventTracker(private val messageCenter: SpeechMessageCenter) :
    BaseMessageSubscriber(messageCenter) {

    companion object {
        private const val END_TYPE_NORMAL = "normal"
        private const val END_TYPE_INTERRUPT = "interrupt"
        private const val END_TYPE_ERROR = "error"
    }

    // speech for local Tts 播放中 or 等待播放中播放的内容
    private var currentEvent = SpeechTtsEvent()

    /**
     * Copies are kept per request id. Access order plus removeEldestEntry drop the least recently
     * used entry when a fourth is added: after ids a, b, c, adding d evicts a unless a was read
     * since.
     */
    private val events = LruMap2<String, SpeechTtsEvent>(3)

    override fun onDialogBegin(reqId: String) {
        super.onDialogBegin(reqId)

        // Binds the pending content to this request so later callbacks can match it.
        currentEvent.reqId = reqId

        // dialog begin 时，发送当前tts内容
        messageCenter.sendMessage(18) {
            it.data = SpeechTtsEvent(
                currentEvent.contentId,
                currentEvent.reqId,
                currentEvent.content,
                currentEvent.isFromDialog
            )
            it.rawData = reqId
        }

        // A separate copy is stored because currentEvent is reused and cleared by onDialogEnd.
        events[reqId] = SpeechTtsEvent().apply {
            contentId = currentEvent.contentId
            this.reqId = currentEvent.reqId
            content = currentEvent.content
            isFromDialog = currentEvent.isFromDialog
        }
    }


    override fun onTtsStartPlaying(rawData: String) {
        super.onTtsStartPlaying(rawData)

        // sdk tts开始播放，发送当前tts内容
        messageCenter.sendMessage(21) {
            it.data = SpeechTtsEvent(
                currentEvent.contentId,
                currentEvent.reqId,
                currentEvent.content,
                currentEvent.isFromDialog
            )
            it.rawData = rawData
        }
    }

    override fun onDialogCancelled(reqId: String) {
        super.onDialogCancelled(reqId)
        // A cancellation is reported as an interrupt ending, with the request id passed as raw
        // data.
        onDialogEnd(reqId, END_TYPE_INTERRUPT, reqId)
    }

    override fun onEngineError(type: Int, errMsg: String, reqId: String, rawData: String) {
        super.onEngineError(type, errMsg, reqId, rawData)

        // An error for another request is sent with an empty content id.
        val contentId = if (currentEvent.reqId == reqId) currentEvent.contentId else ""
        // dialogId 就是当前内容，附带错误发送
        messageCenter.sendMessage(20) {
            it.data = SpeechTTSError(contentId, SpeechError(type, errMsg, reqId))
            it.rawData = rawData
        }

        onDialogEnd(reqId, END_TYPE_ERROR, rawData)
    }


    override fun onDialogEnd(reqId: String, reason: String, rawData: String) {
        super.onDialogEnd(reqId, reason, rawData)

        // Falls back to a copy of the current content when the request was never stored or has
        // been evicted.
        val ttsEvent = events[reqId] ?: SpeechTtsEvent(
            currentEvent.contentId,
            currentEvent.reqId,
            currentEvent.content,
            currentEvent.isFromDialog
        )

        // dialog end时，必发送消息
        messageCenter.sendMessage(19) {
            it.data = ttsEvent
        }


        when (reason) {
            // 两种类型 指tts里面的内容播放完毕 或者被外界停止了播放
            END_TYPE_NORMAL, END_TYPE_INTERRUPT -> {
                messageCenter.sendMessage(22) {
                    it.data = ttsEvent
                    it.rawData = rawData
                }

            }
            // An error ending sends no message 22, since onEngineError already sent message 20.
            END_TYPE_ERROR -> {
            }
        }
        // 只清除接受处理当前内容的tts事件
        if (reqId == currentEvent.reqId) {
            currentEvent.clear()
        }
    }


    fun setCurrentContent(bizTtsId: String, content: String, isFromDialog: Boolean) {
        currentEvent.contentId = bizTtsId
        // Stays empty until onDialogBegin assigns the request id.
        currentEvent.reqId = ""
        currentEvent.content = content
        currentEvent.isFromDialog = isFromDialog
    }

    fun getHandler(): String = currentEvent.reqId

    override fun getTag(): String = "AILabTTSEngine"

    private class LruMap2<K, T>(private val capacity: Int) :
        LinkedHashMap<K, T> (capacity, 1f, true){
        /**
         * Checked after each insert; returning true removes the eldest entry.
         */
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, T>?): Boolean = size > capacity
    }
}
