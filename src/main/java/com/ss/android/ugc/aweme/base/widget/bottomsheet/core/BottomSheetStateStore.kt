package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

/**
 * BottomSheet 状态绑定声明周期的存储
 */
interface BottomSheetStateStore
