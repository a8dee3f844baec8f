/*
 * A minimal action row: a title resource, and an apply that only shows a toast.
 */
package com.bytedance.ultraman.debugsettings.tools.demo

import android.content.Context
import android.widget.Toast
import com.bytedance.ultraman.debug.R
import com.bytedance.ultraman.debugsettings.kitsettings.annotation.DebugDescription
import com.bytedance.ultraman.debugsettings.kitsettings.items.ActionItem

/** Sample button row: a tap shows a toast. */
@DebugDescription("这是按钮的测试")
class ButtonTestItem : ActionItem() {

    override fun getTitle(): Int = R.string.debug_button_test

    override fun apply(context: Context) {
        // Short toast; no state is read or kept.
        Toast.makeText(context, "button clicked", Toast.LENGTH_SHORT).show()
    }
}
