/*
 * Shows or hides the soft keyboard for a given view through the system InputMethodManager.
 */
package com.bytedance.ultraman.m_settings.support

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardUtils2 {

    fun showKeyboard(focusView: View) {
        val imm = focusView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(focusView: View) {
        val imm = focusView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The view's window token is used, so the view must be attached to a window.
        imm.hideSoftInputFromWindow(focusView.windowToken, 0)
    }
}
