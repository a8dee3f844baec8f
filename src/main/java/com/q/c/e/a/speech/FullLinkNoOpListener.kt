package com.q.c.e.a.speech

/**
 * 空实现监听，不处理任何事件
 */
object FullLinkNoOpListener {

    /**
     * 全链路的消息上报
     */
    fun onEvent(msgId: Int, stdData: String, data: ByteArray?, length: Int) {
        // ignore
    }
}
