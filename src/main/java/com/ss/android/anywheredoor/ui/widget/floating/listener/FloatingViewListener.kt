/*
 * Receives a floating view's add, remove, click-gesture and visibility events, each with that
 * view.
 */
package com.ss.android.anywheredoor.ui.widget.floating.listener

import android.view.View

interface FloatingViewListener {
    fun onAdd(view: View)
    fun onRemove(view: View)
    fun onClick(view: View)
    fun onLongClick(view: View)
    fun onDoubleClick(view: View)

    fun onShow(view: View)
    fun onHide(view: View)
}
