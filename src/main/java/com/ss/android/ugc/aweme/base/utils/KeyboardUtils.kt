/*
 * Shows or hides the input method for a view through the system InputMethodManager; a null view is
 * ignored.
 */
package com.ss.android.ugc.aweme.base.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Raises and hides the soft keyboard for a view.
 */
object KeyboardUtils {

    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        // The input method is shown for the focused view, so focus is requested first;
        // SHOW_IMPLICIT asks without forcing it.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(view: View?) {
        // Hiding works through the view's window token.
        view ?: return
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
