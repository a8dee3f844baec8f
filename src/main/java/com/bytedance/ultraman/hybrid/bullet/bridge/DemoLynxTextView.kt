/*
 * Backs a Lynx element with an Android TextView: each createView call returns a new, unstyled
 * TextView on the given context.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import android.content.Context
import android.widget.TextView
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI

/**
 * The UI of the "x-custom-text" Lynx element (CustomTextBehavior): a plain TextView.
 */
class DemoLynxTextView(context: LynxContext) : LynxUI<TextView>(context) {
    override fun createView(context: Context): TextView = TextView(context)
}
