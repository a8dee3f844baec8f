/*
 * Lynx behavior that, under the tag handed to its Behavior base, builds a plain Lynx UIView on
 * each createUI call.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import com.lynx.tasm.behavior.Behavior
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI
import com.lynx.tasm.behavior.ui.view.UIView

class PlainViewBehavior(tag: String?) : Behavior(tag) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return UIView(context);
    }
}
