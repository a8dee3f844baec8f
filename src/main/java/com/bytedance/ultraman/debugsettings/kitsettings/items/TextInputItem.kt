/*
 * Text setting kind read by load and written by save. getDisplayValue gives an empty string unless
 * overridden. TextInputDialog prefers any cached value over load.
 */
package com.bytedance.ultraman.debugsettings.kitsettings.items

import android.content.Context
import com.bytedance.ultraman.debugsettings.kitsettings.DebugItem

abstract class TextInputItem: DebugItem {

    open fun getDisplayValue(context: Context): String? = ""

    abstract fun load(context: Context): String?

    abstract fun save(context: Context, value: String)
}
