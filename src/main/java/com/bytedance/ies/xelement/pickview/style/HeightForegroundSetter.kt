/*
 * Callback receiving raw height and foreground strings from StyleApplier.applyTextStyles.
 */
package com.bytedance.ies.xelement.pickview.style

interface HeightForegroundSetter {
    fun setHeight(value: String)
    fun setForeground(value: String)
}
