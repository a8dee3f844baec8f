package com.q.speech.api

import androidx.annotation.Keep

/**
 * 语音服务器类型
 */
@Keep
enum class SpeechServerType {
    /**
     * Declaration order fixes ordinal values; reordering changes them.
     */
    ONLINE,      //线上环境
    PRE_ONLINE,  //预发布环境
    TEST         //测试环境
}
