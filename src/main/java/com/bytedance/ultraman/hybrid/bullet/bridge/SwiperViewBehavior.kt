/*
 * Lynx behavior that, under the tag handed to its Behavior base, builds a new LynxSwiperView on
 * each createUI call.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import com.bytedance.ies.xelement.banner.LynxSwiperView
import com.lynx.tasm.behavior.Behavior
import com.lynx.tasm.behavior.LynxContext
import com.lynx.tasm.behavior.ui.LynxUI

class SwiperViewBehavior(tag: String?) : Behavior(tag) {
    override fun createUI(context: LynxContext): LynxUI<*> {
        return LynxSwiperView(context);
    }
}
