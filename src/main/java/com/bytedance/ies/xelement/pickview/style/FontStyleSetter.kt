/*
 * Callback receiving raw font-size, color and font-weight strings from
 * StyleApplier.applyFontStyles.
 */
package com.bytedance.ies.xelement.pickview.style

interface FontStyleSetter {
    fun setFontSize(value: String)
    fun setColor(value: String)
    fun setFontWeight(value: String)
}
