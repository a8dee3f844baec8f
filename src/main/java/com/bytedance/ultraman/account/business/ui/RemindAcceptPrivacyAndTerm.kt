/*
 * Shows a text bubble below an anchor through showAsDropDown and dismisses it on a timer posted to
 * that anchor. setTipText returns the window so calls can be chained.
 */
package com.bytedance.ultraman.account.business.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.bytedance.ultraman.account.R

/**
 * The bubble over the tick box that asks the user to agree to the terms first; it goes away by
 * itself after a few seconds.
 */
class RemindAcceptPrivacyAndTerm(context: Context) : PopupWindow(context) {

    private val tipView = TextView(context).apply {
        setBackgroundResource(R.drawable.account_privacy_remind_bg)
        // The padding is in pixels, not dp.
        setPadding(24, 12, 24, 12)
    }

    init {
        contentView = tipView
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
    }

    fun setTipText(text: String): RemindAcceptPrivacyAndTerm {
        tipView.text = text
        return this
    }

    fun showAtView(anchor: View, xOffset: Int, yOffset: Int) {
        // Skips a second show, and skips an anchor that is not attached to a window, since it has
        // no token to show against.
        if (isShowing || anchor.windowToken == null) return
        showAsDropDown(anchor, xOffset, yOffset)
        // The isShowing check means the timer does nothing if the bubble was already dismissed.
        anchor.postDelayed({ if (isShowing) dismiss() }, DISMISS_DELAY_MS)
    }

    companion object {
        private const val DISMISS_DELAY_MS = 3000L
    }
}
