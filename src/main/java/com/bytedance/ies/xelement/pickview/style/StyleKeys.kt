/*
 * Property names matched exactly and case-sensitively by CssStyleParser and StyleApplier.
 */
package com.bytedance.ies.xelement.pickview.style

object StyleKeys {
    val colorKey = "color"
    val fontSizeKey = "font-size"
    val fontWeightKey = "font-weight"
    val borderWidthKey = "border-width"
    val borderColorKey = "border-color"
    val heightKey = "height"
    val foregroundKey = "foreground"
}
