package com.bytedance.ies.bullet.service.base

import android.view.View

/**
 *  用来展示和隐藏Bullet View的控制器
 */
interface ViewController {

    /** Switch to show the current container view. */
    fun show()

    /** Switch to hide the current container view. */
    fun hide()

    /** The container view that is managed by this controller. */
    fun getView(): View
}
