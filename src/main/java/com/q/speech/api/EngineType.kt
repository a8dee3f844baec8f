package com.q.speech.api

import androidx.annotation.Keep

/**
 * 引擎类型
 */
@Keep
enum class EngineType {
    /**
     * Only two engine modes exist; FULL is the complete engine.
     */
    FULL,       //全引擎模式
    LITE        //半引擎模式
}
