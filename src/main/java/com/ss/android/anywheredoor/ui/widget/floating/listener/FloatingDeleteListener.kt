/*
 * Receives the delete zone's show, hide, catch and un-catch events, each with a view.
 */
package com.ss.android.anywheredoor.ui.widget.floating.listener

import android.view.View

interface FloatingDeleteListener {
    fun onShow(view: View)
    fun onHide(view: View)
    fun onCatch(view: View)
    fun onUnCatch(view: View)
}
