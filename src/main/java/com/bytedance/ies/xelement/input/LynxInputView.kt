/*
 * Backs x-input with a platform EditText, set single-line in createView so the text stays on one
 * row.
 */
package com.bytedance.ies.xelement.input

import android.content.Context
import android.widget.EditText
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI

/** x-input: a single-line text field. */
class LynxInputView(context: LynxContext) : LynxUI<EditText>(context) {
    override fun createView(context: Context): EditText = EditText(context).apply { isSingleLine = true }
}
