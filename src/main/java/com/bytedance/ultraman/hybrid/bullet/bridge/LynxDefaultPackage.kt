/*
 * Registers custom Lynx elements: its pages list holds one CustomTextBehavior bound to the
 * x-custom-text tag.
 */
package com.bytedance.ultraman.hybrid.bullet.bridge

import com.lynx.tasm.behavior.Behavior as LynxBehavior
import com.bytedance.ies.bullet.kit.lynx.config.LynxBehaviorPackage

//x- 自定义 element 注册
class LynxDefaultPackage: LynxBehaviorPackage {
    /**
     * The getter builds a new list and behavior on every read.
     */
    override val pages: List<LynxBehavior>
        get() = listOf(
                CustomTextBehavior("x-custom-text")
        )
}
