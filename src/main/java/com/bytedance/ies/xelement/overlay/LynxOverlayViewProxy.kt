/*
 * Backs x-overlay with a bare FrameLayout, built in createView from the Android context LynxUI
 * passes in.
 */
package com.bytedance.ies.xelement.overlay

import android.content.Context
import android.widget.FrameLayout
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI

/** x-overlay: content drawn above the page, in a container of its own. */
class LynxOverlayViewProxy(context: LynxContext) : LynxUI<FrameLayout>(context) {
    override fun createView(context: Context): FrameLayout = FrameLayout(context)
}
