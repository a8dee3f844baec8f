/*
 * Backs the x-bounce-view element with a bare FrameLayout, built from the Android context that
 * LynxUI passes to createView.
 */
package com.bytedance.ies.xelement

import android.content.Context
import android.widget.FrameLayout
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI

/** x-bounce-view: a container whose content can be pulled past its edge (drawn as a plain container). */
class LynxBounceView(context: LynxContext) : LynxUI<FrameLayout>(context) {
    override fun createView(context: Context): FrameLayout = FrameLayout(context)
}
