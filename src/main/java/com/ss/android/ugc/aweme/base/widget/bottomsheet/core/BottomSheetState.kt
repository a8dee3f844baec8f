package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

/**
 * 所有存在的 BottomSheetPanel 的状态
 *
 * [STATE_EXPAND] 展开状态
 * [STATE_COLLAPSE] 收起状态
 *
 * [STATE_SHOW] 展示出来
 * [STATE_DISMISS] 关闭消失
 */
enum class BottomSheetState {
    /**
     * Each value is posted together with its panel through BottomSheetPanelStateViewModel.
     */
    STATE_SHOW,
    STATE_COLLAPSE,
    STATE_EXPAND,
    STATE_DISMISS
}
