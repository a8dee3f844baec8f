/*
 * Declares the control surface for a floating widget. Callers register listeners for the widget
 * and for its delete-sensing zone, and switch dragging and the delete zone on or off. They then
 * show or hide the widget and can query whether it is currently showing.
 */
package com.ss.android.anywheredoor.ui.widget.floating.service

import com.ss.android.anywheredoor.ui.widget.floating.listener.FloatingDeleteListener
import com.ss.android.anywheredoor.ui.widget.floating.listener.FloatingViewListener

interface IFloatingWidgetService {

    /**
     * 设置监听器，监听悬浮窗的事件
     */
    fun setFloatingViewListener(floatingViewListener: FloatingViewListener)

    /**
     * 设置监听器，监听删除的感应区域View事件
     */
    fun setFloatingDeleteViewListener(floatingDeleteViewListener: FloatingDeleteListener)

    /**
     * 设置可否拖拽
     */
    fun isDraggable(isDraggable: Boolean)

    /**
     * 是否可以删除
     */
    fun canShowDeleteView(canShow: Boolean)

    /**
     * 添加/显示悬浮窗
     */
    fun showFloatingView()

    /**
     * 删除/隐藏悬浮窗
     */
    fun hideFloatingView()

    /**
     * 悬浮窗是否展示中
     */
    fun isFloatingWidgetShow(): Boolean
}
