/*
 * Action S sets a TextView's text size from a float read in dip units; views that are not text
 * views are left alone.
 */
package com.bytedance.tools.wrangler.action

import android.util.TypedValue
import android.view.View
import android.widget.TextView

internal class SetTextSize : ViewAction() {

    override fun apply(view: View, actionContent: String) {
        if (view is TextView) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, actionContent.toFloat())
        }
    }

    override fun getCode() = "S"
}
