/*
 * Callback that receives raw border-width and border-color strings from
 * StyleApplier.applyBorderStyles.
 */
package com.bytedance.ies.xelement.pickview.style

interface BorderStyleSetter {
    fun setBorderWidth(value: String)
    fun setBorderColor(value: String)
}
