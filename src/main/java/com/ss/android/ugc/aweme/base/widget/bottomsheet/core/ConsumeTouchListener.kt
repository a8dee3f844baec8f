/*
 * Touch listener that consumes every event it receives without acting on it.
 */
package com.ss.android.ugc.aweme.base.widget.bottomsheet.core

import android.view.MotionEvent
import android.view.View

internal object ConsumeTouchListener : View.OnTouchListener {
	override fun onTouch(view: View, event: MotionEvent): Boolean {
		return true
	}
}
