package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

import java.io.Serializable

/**
 * 配置类
 * 所有参数均为可选参数
 */
data class BottomSheetConfigure(
        val mode: Int = 1,
        val peekHeightRatio: Float = 0.75f,
        val dismissWithAction: Boolean = true,
        val cancelable: Boolean = true,
        val headerViewEnable: Boolean = true,
        val isBackgroundDimEnable: Boolean = false) : Serializable
