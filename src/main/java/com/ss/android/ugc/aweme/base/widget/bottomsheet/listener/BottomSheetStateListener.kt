/*
 * Callbacks for the panel's lifecycle: shown, dismissed with a reason, expanded, collapsed and
 * sliding; onSlide is optional.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.listener

interface BottomSheetStateListener {


    /**
     * 当弹窗进行强制关闭时回调 例如back、点击空白区域、点击关闭按钮等
     */
    fun onDismissed(reason: String)

    /**
     * 当弹窗由打开状态切换为高半部时回调
     */
    fun onHidden()

    /**
     * 当弹窗完全打开展开时回调
     */
    fun onExpanded()

    /**
     * 当弹窗显示时回调
     */
    fun onShown()


    /**
     * 弹窗滑动时回调
     */
    fun onSlide(offset: Float) {}


}
