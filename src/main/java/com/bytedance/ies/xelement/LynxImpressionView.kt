/*
 * Backs the x-impression-view element with a bare FrameLayout, built in createView from the
 * Android context it is given.
 */
package com.bytedance.ies.xelement

import android.content.Context
import android.widget.FrameLayout
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI

/** x-impression-view: a container that tells the page when it comes into sight. */
class LynxImpressionView(context: LynxContext) : LynxUI<FrameLayout>(context) {
    override fun createView(context: Context): FrameLayout = FrameLayout(context)
}
