/*
 * Static helpers that show or hide the soft keyboard through InputMethodManager. showKeyboard asks
 * implicitly for input on the given view. hideKeyboard closes it by that view's window token, so
 * any view attached to the window will do.
 */
package com.bytedance.ultraman.m_search.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

class KeyboardHelper {
    companion object {
        fun showKeyboard(focusView: View) {
            val inputManager: InputMethodManager =
                focusView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
        }

        fun hideKeyboard(focusView: View) {
            val imm = focusView.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // With no flags, the keyboard is hidden whether it was opened implicitly or
            // explicitly.
            imm.hideSoftInputFromWindow(focusView.windowToken, 0)
        }
    }
}
