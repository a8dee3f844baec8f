/*
 * Gives a text view the value 1 when its text is non-empty and 0 when the text is empty.
 * Non-TextView views are rejected by castView.
 */
package com.bytedance.ugc.measure

import android.view.View
import android.widget.TextView
import com.bytedance.ugc.glue.UGCTools
import com.bytedance.ugc.visibility.ExposureManager

object TextViewMeasurer : ExposureManager.TypedViewChecker<View>() {
    override fun valueOf(view: View): Int {
        val view = view as TextView
        return measureText(view)
    }

    override fun castView(view: View): View? = asTextView(view)

    fun measureText(view: TextView): Int {
        val text = view.text
        // Null text becomes a null string before the UGCTools.isEmpty check.
        return if (!UGCTools.isEmpty(text?.toString())) 1 else 0
    }

    fun asTextView(view: View) = if (view is TextView) view else null
}
