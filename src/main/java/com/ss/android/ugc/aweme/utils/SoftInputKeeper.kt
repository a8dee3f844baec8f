/*
 * Hides the soft keyboard when an activity stops with a text field focused, and shows it again for
 * that field on the next resume. onStop and onResume share hiddenFor, so they are meant to be
 * called in pairs from the activity's lifecycle.
 */
package com.ss.android.ugc.aweme.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.lang.ref.WeakReference

/**
 * Keeps the soft keyboard from staying up over the next screen: when the activity stops while a
 * text field has the focus, the keyboard is hidden and the field remembered; when the activity
 * resumes, the keyboard is brought back for that field.
 */
class SoftInputKeeper(context: Context) {

    private val inputMethodManager =
        context.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /**
     * Weak, so a remembered field does not keep its activity alive after the activity is
     * destroyed.
     */
    private var hiddenFor: WeakReference<View>? = null

    /** On resume: shows the keyboard again for the field it was hidden from on stop. */
    fun onResume(activity: Activity) {
        val view = hiddenFor?.get()
        // Cleared before the checks, so one stop leads to at most one re-show.
        hiddenFor = null
        // The view must still be on screen and belong to this activity; focus is requested first
        // so the keyboard attaches to that view.
        if (view != null && view.isAttachedToWindow && view.isShown && view.context === activity) {
            view.requestFocus()
            inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** On stop: hides the keyboard of the focused text field and remembers the field. */
    fun onStop(activity: Activity) {
        val focused = activity.currentFocus
        if (focused is EditText) {
            hiddenFor = WeakReference(focused)
            inputMethodManager?.hideSoftInputFromWindow(focused.windowToken, 0)
        } else {
            hiddenFor = null
        }
    }
}
