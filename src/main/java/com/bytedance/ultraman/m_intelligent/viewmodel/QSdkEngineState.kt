/*
 * Speech engine status that QSdkViewModel posts after a finish or error callback.
 */
package com.bytedance.ultraman.m_intelligent.viewmodel

data class QSdkEngineState (
    val isStared: Boolean,
    val errorCode: Int,
    val errorMsg: String
)
