package com.q.c.receiver

/**
 * 用于ADB命令调试TTS发音
 */
internal data class TtsDebugData(val content: String = "", val metaData: HashMap<String, String>? = null)
