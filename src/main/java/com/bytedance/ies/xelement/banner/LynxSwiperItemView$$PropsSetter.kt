/*
 * Handles no property names itself: every name, null included, goes to the UIView setter, so this
 * view takes UIView's properties unchanged.
 */
package com.bytedance.ies.xelement.banner

import com.lynx.tasm.behavior.StylesDiffMap
import com.lynx.tasm.behavior.ui.LynxBaseUI
import com.lynx.tasm.behavior.ui.view.`UIView$$PropsSetter`

open class `LynxSwiperItemView$$PropsSetter` : `UIView$$PropsSetter`() {
    override fun setProperty(ui: LynxBaseUI?, name: String?, value: StylesDiffMap?) {
        when(name) {
            else -> {
                super.setProperty(ui, name, value)
            }
        }
    }
}
