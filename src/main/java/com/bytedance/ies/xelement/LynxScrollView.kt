/*
 * Backs x-scroll-view with a platform ScrollView built in createView; like any ScrollView it holds
 * one direct child.
 */
package com.bytedance.ies.xelement

import android.content.Context
import android.widget.ScrollView
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI

/** x-scroll-view: a vertically scrolling container. */
class LynxScrollView(context: LynxContext) : LynxUI<ScrollView>(context) {
    override fun createView(context: Context): ScrollView = ScrollView(context)
}
