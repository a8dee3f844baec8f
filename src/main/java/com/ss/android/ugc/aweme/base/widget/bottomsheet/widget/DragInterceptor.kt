/*
 * Callback letting a host veto the sheet's drag interception for a move.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.widget

import android.view.MotionEvent

interface DragInterceptor {
    fun shouldIntercept(event: MotionEvent, atTop: Boolean, deltaY: Float): Boolean
}
